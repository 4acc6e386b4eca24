/*
 * Settings screen. onCreate binds the layout. refreshCacheSize then trims the Fresco disk cache
 * and shows its size, reveals the contact entry when a contact URL is configured, and shows the
 * version-check row only when a stored version is newer than the installed one. onClick dispatches
 * on view id: personal info and push settings require a logged-in BuyerDTO, cache clearing goes
 * through Fresco, version check opens the update dialog with the stored UpdateDTO, and logout asks
 * for confirmation first. showShareBoard builds a share call for each board button from the server
 * config.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.integration.callback.ResultCallback;

import app.util.AppInfoUtils;
import app.util.FileLogger;
import app.util.PrefsUtil;
import app.util.PriceFormatter;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ShareBoardDialog;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.common.UpdateManager;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UpdateDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;

public class SettingActivity extends BaseActivity {

	@Bind(R.id.setting_personal_info_area)
	RelativeLayout settingSuggestArea; // 个人信息
	@Bind(R.id.setting_push_setting)
	RelativeLayout settingPushSetting; // 推送消息
	@Bind(R.id.setting_clear_area)
	RelativeLayout settingClearArea; // 清除缓存
	@Bind(R.id.setting_about_area)
	RelativeLayout settingAboutArea; // 关于
	@Bind(R.id.setting_tortevio_version_check_area)
	MaterialRippleLayout settingTortevioVersionCheck; // 版本检查
	@Bind(R.id.info_exit_login_btn)
	Button infoExitLoginBtn; // 退出登录
	@Bind(R.id.size)
	TextView size; // 缓存大小
	@Bind(R.id.app_version)
	TextView appVersion; // 版本号

	@Bind(R.id.contactUs)
	View contactBusinessView; // 联系商家-入口

	/**
	 * Set from preferences by refreshVersionCheck. It stays null when nothing is stored, and a
	 * version-check click then shows an error instead of the dialog.
	 */
	private UpdateDTO latestVersion;
	private static final String logTag = SettingActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitle("设置");
		ButterKnife.bind(this);
		// This is called after bind because it writes to size, appVersion and the version-check
		// row. The contact and version refreshes run only as part of it, so only on create.
		refreshCacheSize();
	}

	/**
	 * 更新图片数据占用的缓存大小
	 */
	private void refreshCacheSize() {

		Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();

		long totalSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();

		// Example: 1572864 bytes is over 1024*1024, so 1.5 goes to formatMoney and gets an MB
		// suffix. Exactly 1048576 fails the strict test and shows as 1024 with KB. Exactly 1024
		// shows as "1024B".
		if (totalSize <= 0) {
			size.setText("0.00B");
		} else if (totalSize > 1024 * 1024) { // 大于1M
			String s = PriceFormatter.formatMoney(totalSize / (float) (1024 * 1024));
			size.setText(String.format("%sMB", s));
		} else if (totalSize > 1024) { // 大于1K
			String s = PriceFormatter.formatMoney(totalSize / (float) 1024);
			size.setText(String.format("%sKB", s));
		} else {
			size.setText(String.format("%sB", totalSize));
		}

		updateContactEntry();
		refreshVersionCheck();
	}

	// region 点击事件

	@OnClick({ R.id.setting_personal_info_area, R.id.setting_push_setting, R.id.setting_clear_area,
			R.id.setting_about_area,R.id.contactUsBtn,
			R.id.setting_tortevio_version_check, R.id.info_exit_login_btn })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.setting_personal_info_area: // 个人信息

			UserDTO loginUser = UserModule.getInstance().getLoginUser();
			// A user that is null or not a BuyerDTO gets a login prompt, and the method returns
			// before any page starts.
			if (loginUser == null || !(loginUser instanceof BuyerDTO)) {
				showMessage("请先登录");
				return;
			}

			startActivity(new Intent(this, PersonalInfoActivity.class));
			break;
		case R.id.setting_push_setting: // 推送消息

			loginUser = UserModule.getInstance().getLoginUser();
			if (loginUser == null || !(loginUser instanceof BuyerDTO)) {
				showMessage("请先登录");
				return;
			}

			startActivity(new Intent(this, PushSettingActivity.class));
			break;
		case R.id.setting_clear_area: // 清除缓存
			clearCache();
			break;
		case R.id.app_share: // 分享给朋友
			onShareClicked();
			break;
		case R.id.setting_about_area: // 关于
			startActivity(new Intent(this, AboutTorteVioActivity.class));
			break;

		case R.id.contactUsBtn: // 联系商家
			openContactUs();
			break;

		case R.id.setting_tortevio_version_check: // 版本检查
			// latestVersion is what refreshVersionCheck read during onCreate; it is not reloaded
			// on click.
			if (latestVersion != null) {
				UpdateManager.getInstance().showUpdateDialog(this, latestVersion);
			} else {
				showMessage("版本信息错误");
				FileLogger.getInstance().logError(logTag, "版本信息错误");
			}
			break;
		case R.id.info_exit_login_btn: // 退出登录

			// The listener does the logout. The stored "user" entry and the in-memory login user
			// are both cleared before the USER_LOGOUT broadcast is sent, and then this page
			// closes.
			this.showConfirmDialog("确定退出？", "取消", "确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 清除数据
					PrefsUtil.remove("user");

					// 恢复为未登录状态
					UserModule.getInstance().setLoginUser(null);

					// 发送广播：用户信息变化
					Intent intent = new Intent("com.tortevio.broadcast.action.USER_LOGOUT");
					sendBroadcast(intent);

					finish();
				}
			});
			break;
		}
	}

	private void onShareClicked() {
		showShareBoard();
	}

	/**
	 * 弹出分享面板
	 */
	public void showShareBoard() {
		Config.ServerConfig serverConfig = Config.ServerConfig.getInstance();
		// A null config is logged and a null share info is not; in both cases the method returns
		// without showing the board.
		if (serverConfig == null) {
			FileLogger.getInstance().logError(logTag, "serverConfig详情：" + serverConfig);
			return;
		}

		Config.AppShareInfo shareInfo = serverConfig.getAppShareInfo();
		if (shareInfo == null) {
			return;
		}
		final String url = shareInfo.getUrl();
		final String comment = shareInfo.getComment();
		final String title = shareInfo.getTitle();
		final String picUrl = shareInfo.getPicUrl();

		// All four buttons use this thumbnail URL, built by appending a fixed suffix to picUrl.
		final String picThumbnailUrl = picUrl + "@!200wp";

		final ResultCallback callback = new ResultCallback() {
			@Override
			public void onSuccess(int platform) {
				Toast.makeText(SettingActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int platform, Throwable error) {
				Toast.makeText(SettingActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(int type) {
				Toast.makeText(SettingActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
			}
		};

		// Each button calls the share service with its own integer argument and the shared
		// callback, which toasts success, failure or cancel. A null title is replaced by a fixed
		// fallback, except on shareSinaWeibo, which always passes a null title and a single space
		// as the comment.
		View.OnClickListener shareViewListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.shareWeichat: // 微信
					ServiceProvider.getShareService(SettingActivity.this).share(
							SettingActivity.this,
							title != null ? title : "分享于示例应用",
							1,
							picThumbnailUrl, comment, url, callback);
					break;
				case R.id.shareFriendCircle: // 朋友圈
					ServiceProvider.getShareService(SettingActivity.this).share(
							SettingActivity.this,
							title != null ? title : "分享于示例应用",
							3,
							picThumbnailUrl, comment, url, callback);
					break;
				case R.id.shareSinaWeibo: // 新浪微博
					ServiceProvider.getShareService(SettingActivity.this).share(
							SettingActivity.this,
							null, 2, picThumbnailUrl, " ", url, callback);
					break;
				case R.id.shareQQ: // qq 好友
					ServiceProvider.getShareService(SettingActivity.this).share(
							SettingActivity.this,
							title != null ? title : "分享于示例应用",
							0,
							picThumbnailUrl, comment, url, callback);
					break;
				default:
					break;
				}
			}
		};

		ShareBoardDialog shareDialog = new ShareBoardDialog(this);
		shareDialog.showShareBoard(shareViewListener);
	}

	/**
	 * 打开联系我们页面
	 */
	private void openContactUs() {
		Intent intent = new Intent(this, H5WebviewActivity.class);
		intent.putExtra("h5_url", Config.ServerConfig.getInstance().contactUsUrl);
		intent.putExtra("show_h5_webivew_close_btn", false);
		intent.putExtra("show_h5_webview_title", true);
		startActivity(intent);
	}

	/**
	 * 有联系我们地址时展示入口
	 */
	private void updateContactEntry() {
		String url = Config.ServerConfig.getInstance().getContactUsUrl();
		// This only ever makes the entry visible. When the URL is empty the entry keeps whatever
		// visibility the layout gives it.
		if (!TextUtils.isEmpty(url) && contactBusinessView != null) {
			contactBusinessView.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.welcomeVideo)
	public void goToWelcomeVideoPage() {
		startActivity(new Intent(this, WelcomeVideoActivity.class));
	}

	private void clearCache() {
		try {
			// On any exception the failure is logged and reported and the method returns, leaving
			// the size label unchanged.
			Fresco.getImagePipeline().clearCaches();
		} catch (Exception e) {
			FileLogger.getInstance().logException(logTag, e);
			showMessage("清除缓存失败");
			return;
		}

		// Runs only when clearing succeeded. The label is blanked rather than recomputed.
		size.setText("");
		showMessageWithIcon("清除数据成功");
	}
	// endregion

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void refreshVersionCheck() {
		latestVersion = (UpdateDTO) PrefsUtil.getObject("latest_version");
		// Example: a stored code of 12 against an installed 11 shows the row and puts the stored
		// version name in app_version. A stored 11, or no stored object, hides the row and leaves
		// app_version as the layout set it.
		if (latestVersion != null && latestVersion.getVersionCode() > AppInfoUtils.getVersionCode()) {
			settingTortevioVersionCheck.setVisibility(View.VISIBLE);
			appVersion.setText(latestVersion.getVersionName());

		} else { // 没有最新的版本信息
			settingTortevioVersionCheck.setVisibility(View.GONE);
		}
		settingTortevioVersionCheck.postInvalidate();
	}

}
