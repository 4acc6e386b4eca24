/*
 * Fetches invite data as soon as it is constructed. On success it keeps the DTO, hands the title
 * to the activity and puts the picture URL into picUrl for the layout. showShareBoard later reads
 * the kept DTO's share info and opens a ShareBoardDialog. Each dialog button calls the share
 * service with its own platform code, and a shared callback reports the outcome as a toast. A
 * static binding adapter loads images with a width-based suffix.
 */
package app.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.base.ui.widget.view.ShareBoardDialog;
import com.tortevio.buyer.activity.InviteFriendsActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.InviteFriendsDTO;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.serviceimpl.ServiceProvider;
import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.integration.callback.ResultCallback;

public class InviteFriendsViewModel {

    /**
     * Stays null until the first successful load, and showShareBoard refuses to share while it is
     * null.
     */
    private InviteFriendsDTO  inviteInfo;
    public ObservableField<String> picUrl = new ObservableField<>();
    private InviteFriendsActivity activity;

    public InviteFriendsViewModel(InviteFriendsActivity activity) {
        this.activity = activity;
        // Loading starts from the constructor, so a null activity skips it and leaves inviteInfo
        // null.
        loadInviteInfo();
    }
    private void loadInviteInfo() {
        if (activity == null) return;
        activity.showProgressDialog();
        LoginRedirectCallback<InviteFriendsDTO> callback = new LoginRedirectCallback<InviteFriendsDTO>(activity) {
            @Override
            protected void onSuccess(InviteFriendsDTO data) {
                // A null payload leaves inviteInfo, the title and picUrl untouched.
                if (data != null) {
                    inviteInfo = data;
                    activity.setGetTitle(data .getTitle());
                    picUrl.set(data.getPicUrl());

                }
            }

            @Override
            public void handleErrorCode(ErrorCode errorCode) {
                super.handleErrorCode(errorCode);
            }
        };

        UserModule.getInstance().inviteFriends(callback);
    }

    @BindingAdapter({"loadPersonalImg"})
    public static void loadSharePicture(SimpleDraweeView product, String url) {
        // A null or empty url sets an empty Uri and returns before any suffix is appended.
        if (product == null || url == null || TextUtils.isEmpty(url)) {
            product.setImageURI(Uri.parse(""));
            return;
        }
        // Appends the suffix that ScreenUtil picks for the view's current pixel width.
        product.setImageURI(Uri.parse(url + ScreenUtil.getImageSuffixForWidth(product.getWidth())));
    }


    public void showShareBoard(View view) {
        // This shows the failure message but does not return. The next check is what stops the
        // method. With a null activity, nothing is shown.
        if (inviteInfo == null && activity != null) {
            activity.showMessage("邀请好友失败，数据为空");
        }

        // Missing share info also returns, but without any message.
        if (inviteInfo == null || inviteInfo.getShareInfo() == null) {
            return;
        }
        final String shareUrl = inviteInfo.getShareInfo().getShareUrl();
        final String shareComment = inviteInfo.getShareInfo().getShareComment();
        final String shareTitle = inviteInfo.getShareInfo().getShareTitle();
        // A fixed suffix is appended to the share picture URL before it is passed to every
        // platform.
        final String sharePic = inviteInfo.getShareInfo().getSharePic() + "@!200wp";
        // One callback serves all buttons. It ignores platformId and only toasts success, failure
        // or cancel.
        final ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(int platformId) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int platformId, Throwable error) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(int platformId) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        };

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch makes the same share call and differs only in the integer platform
                // code: 1, 3, 0 or 2. Unknown view ids do nothing.
                switch (v.getId()) {
                    case R.id.shareWeichat:
                        ServiceProvider.getShareService(activity).share(activity, shareTitle, 1, sharePic, shareComment, shareUrl, callback);
                        break;
                    case R.id.shareFriendCircle:
                        ServiceProvider.getShareService(activity).share(activity, shareTitle, 3, sharePic, shareComment, shareUrl, callback);
                        break;
                    case R.id.shareQQ:
                        ServiceProvider.getShareService(activity).share(activity, shareTitle, 0, sharePic, shareComment, shareUrl, callback);
                        break;
                    case R.id.shareSinaWeibo:
                        // This branch passes a null title and a single space as the comment, where
                        // the others pass shareTitle and shareComment.
                        ServiceProvider.getShareService(activity).share(activity, null, 2, sharePic, " ", shareUrl, callback);
                        break;
                    default:
                        break;
                }
            }
        };

        // Nothing is shared until a dialog button fires the listener above.
        new ShareBoardDialog(activity).showShareBoard(onClickListener);

    }
}
