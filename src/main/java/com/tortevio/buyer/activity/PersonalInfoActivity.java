/*
 * Shows the logged-in buyer's avatar, nickname, sex and phone, and opens separate screens to
 * change each of them, the password and the addresses. On each onResume it checks the cached login
 * user; loadUserInfo then fetches the buyer from the server, stores it in buyer, caches it and
 * calls showUserInfo. If the fetch fails, the reload row appears and a click on it repeats the
 * fetch. onClick starts child activities with request codes that onActivityResult matches, and
 * each accepted result updates the label, the in-memory buyer and the cached login user together.
 * Changing the avatar runs a chain of results: chooser, then gallery or camera, then crop, then
 * upload.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.LoginRedirectCallback;
import app.image.ScreenUtil;
import app.util.BitmapUtils;
import app.validation.UserIdValidator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.user.UserModule;

import java.io.File;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * File name of the camera photo in the external storage root; case 2 of onActivityResult
     * builds the same path from a literal.
     */
    private static final String tempImageName = "temp.jpg";
    private static final int requestCode = 0;
    /**
     * Mime type passed to the crop intent in startPhotoZoom.
     */
    private static final String imageMimeType = "image/*";
    @Bind(R.id.person_info_picture_content)
    SimpleDraweeView personInfoPictureContent;
    @Bind(R.id.info_username_content)
    TextView infoUsernameContent;
    @Bind(R.id.info_username_area)
    RelativeLayout infoUsernameArea;
    @Bind(R.id.info_sex_content)
    TextView infoSexContent;
    @Bind(R.id.info_phone_content)
    TextView infoPhoneContent;
    @Bind(R.id.reload)
    LinearLayout reload;
    /**
     * Stays null until the first successful loadUserInfo. While it is null, onClick refuses every
     * click except reload with a message.
     */
    private BuyerDTO buyer = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        setTitle("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        final UserDTO user = UserModule.getInstance().getLoginUser();
        // A missing login, or a user that is not a BuyerDTO, closes the screen after the message,
        // so the rest of the class can treat the login user as a buyer.
        if (user == null || !(user instanceof BuyerDTO)) {
            showMessage("请先登录");
            finish();

        } else {
            // Hides a reload row that an earlier failed load left visible, before fetching again.
            if (reload.getVisibility() == View.VISIBLE)
                reload.setVisibility(View.GONE);
            // Runs on every resume, including returns from child screens. Android delivers
            // onActivityResult before onResume, so any local edit made there is followed by a
            // fresh server copy.
            loadUserInfo();
        }
    }

    /**
     * Reads buyer without a null check, so it must only run after buyer is set. A null avatar
     * leaves the previous image in place. A phone of zero or less shows the unbound text instead
     * of a number. A sex other than "female" or "male", including null, leaves the sex label
     * unchanged.
     */
    protected void showUserInfo() {
        if (buyer.getAvatar() != null) {
            // Adds a size suffix, chosen from the view's current pixel width, to the end of the
            // avatar URL; a view that is not yet laid out reports a width of 0.
            personInfoPictureContent.setImageURI(Uri.parse(buyer.getAvatar()
                    + ScreenUtil.getImageSuffixForWidth(personInfoPictureContent.getWidth())));
        }
        infoUsernameContent.setText(buyer.getNick());
        if (buyer.getPhone() <= 0) {
            infoPhoneContent.setText("未绑定");
        } else {
            infoPhoneContent.setText(Long.toString(buyer.getPhone()));
        }
        if ("female".equals(buyer.getSex())) {
            infoSexContent.setText("女");
        } else if ("male".equals(buyer.getSex())) {
            infoSexContent.setText("男");
        }
    }

    /**
     * The fetch is asynchronous; its outcome arrives only through the callback below.
     */
    private void loadUserInfo() {
        showProgressDialog();
        LoginRedirectCallback<BuyerDTO> callback = new LoginRedirectCallback<BuyerDTO>(this) {

            @Override
            protected void onSuccess(BuyerDTO content) {
                if (reload.getVisibility() == View.VISIBLE)
                    reload.setVisibility(View.GONE);
                // A null content is ignored, so buyer keeps its earlier value and the screen is
                // not redrawn.
                if (content != null) {
                    buyer = content;
                    // 更新缓存的最新的用户登录数据
                    UserModule.getInstance().saveLatestLoginUser(buyer);
                    showUserInfo();
                }
            }

            @Override
            protected void handleErrorCode(ErrorCode code) {
                // Keeps the base handling of the error code, then shows the reload row so the user
                // can retry.
                super.handleErrorCode(code);
                if (View.GONE == reload.getVisibility())
                    reload.setVisibility(View.VISIBLE);
            }
        };
        UserModule.getInstance().getUserInfo(callback);
    }

    @OnClick({
            R.id.info_username_area, R.id.info_sex_area,
            R.id.info_phone_area, R.id.info_change_pwd_area, R.id.info_change_addressmanage_area,
            R.id.person_info_picture_content, R.id.reload
    })
    @Override
    public void onClick(final View v) {
        // Guards every branch below that reads buyer. reload is exempt because it is the way to
        // obtain buyer in the first place.
        if (buyer == null && v.getId() != R.id.reload) {
            showMessage("用户数据为空");
            return;
        }
        switch (v.getId()) {
            case R.id.reload:
                loadUserInfo();
                break;
            case R.id.person_info_picture_content:
                // Request code 1: ImgChooseActivity answers with result code 17 or 18, which
                // onActivityResult turns into a gallery pick or a camera capture.
                final Intent localIntent = new Intent(this,
                        ImgChooseActivity.class);
                startActivityForResult(localIntent, 1);
                break;
            case R.id.info_username_area:
                final Intent changeNick = new Intent(this, ChangeUserNickActivity.class);
                // The current nick is passed to the child screen, and a result of 256 under
                // request 5 carries the new nick back.
                changeNick.putExtra("nick", buyer.getNick());
                startActivityForResult(changeNick, 5);
                break;
            case R.id.info_sex_area:
                final Intent changeSex = new Intent(PersonalInfoActivity.this, ChangeSexActivity.class);
                // If no sex is recorded, tapping the row does nothing.
                if (buyer.getSex() != null) {
                    changeSex.putExtra("sex", buyer.getSex());
                    startActivityForResult(changeSex, 22);
                }
                break;
            case R.id.info_phone_area:
                final Intent intentphone = new Intent(PersonalInfoActivity.this, PhoneBindActivity.class);
                startActivityForResult(intentphone, 23);
                break;
            case R.id.info_change_pwd_area:
                // 未绑定手机时先提示绑定
                if (buyer.getPhone() <= 0) {
                    // Without a bound phone (phone zero or less), the password screen is not
                    // opened. The dialog's confirm button opens phone binding under request 23,
                    // the same path as tapping the phone row.
                    showConfirmDialog("为了你的后续使用流畅，请先绑定手机", "取消", "绑定手机", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Intent i = new Intent(PersonalInfoActivity.this, PhoneBindActivity.class);
                            startActivityForResult(i, 23);
                        }
                    });
                    break;
                }
                final Intent forgetpassWord = new Intent(this, FindBuyerPwdActivity.class);
                // A result of 256 under request 24 marks the buyer as having a password.
                forgetpassWord.putExtra("modify_pwd", 1);
                startActivityForResult(forgetpassWord, 24);
                break;
            case R.id.info_change_addressmanage_area:
                final Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("address_manage", 1);
                // Started without a request code, so address changes never reach onActivityResult.
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request codes: 1 chooser, 3 gallery, 2 camera, 4 crop, 5 nick, 22 sex, 23 phone, 24
        // password. For the profile screens, a result of 256 means the value changed.
        switch (requestCode) {
            case 1:
                // Example: result 17 from the chooser opens a gallery pick under code 3, and 18
                // opens the camera under code 2; any other result, such as a cancel, ends the
                // chain here.
                if (resultCode == 17) {
                    final Intent intent = new Intent("android.intent.action.PICK",
                            null);
                    intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(intent, 3);
                } else if (resultCode == 18) {
                    final Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the photo to this file instead of
                    // returning it in the intent, which is why case 2 reads the file and ignores
                    // data.
                    intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), tempImageName)));
                    startActivityForResult(intent, 2);
                }
                break;
            case 3:// 读取图库图片
                // The result code is not checked here; a null data intent is what stops the chain.
                if (data != null) {
                    final Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case 2:// 相机上传
                if (resultCode != RESULT_OK)
                    break;
                // Points to the same file as tempImageName above.
                final File picture = new File(Environment.getExternalStorageDirectory()
                        + "/temp.jpg");
                startPhotoZoom(Uri.fromFile(picture));

                break;
            case 4:// 上传图片
                if (data != null) {
                    final Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The crop result carries the bitmap itself under "data" because
                        // startPhotoZoom requests return-data.
                        final Bitmap avatar = extras
                                .getParcelable("data");
                        uploadAvatar(avatar);
                    }
                }
                break;
            case 5:
                if (resultCode == 256) {
                    if (data != null) {
                        final String nickName = data.getStringExtra("nick");
                        infoUsernameContent.setText(nickName);
                        // 内存中更新最新的昵称
                        buyer.setNick(nickName);
                        // 更新缓存中的最新登录的用户信息
                        UserModule.getInstance().saveLatestLoginUser(buyer);
                    }
                }
                break;
            case 22:// 改变性别的界面返回结果
                if (resultCode == 256) {
                    if (data != null) {
                        final String ChangedSex = data.getStringExtra("sex");
                        infoSexContent.setText(ChangedSex);
                        // The sex screen returns display text. "男" maps to male, and any other
                        // value, including null, maps to female.
                        String sex = null;
                        if ("男".equals(ChangedSex)) {
                            sex = "male";
                        } else {
                            sex = "female";
                        }
                        buyer.setSex(sex);
                        UserModule.getInstance().saveLatestLoginUser(buyer);
                    }
                }
                break;

            case 23:// 改变手机号的界面返回结果
                if (resultCode == 256) {
                    if (data != null) {
                        final String bind_phone = data.getStringExtra("phone_bind");
                        infoPhoneContent.setText(bind_phone);
                        // parseLong needs a decimal string; PhoneBindActivity fills phone_bind
                        // from its phone number field.
                        buyer.setPhone(Long.parseLong(bind_phone));
                        UserModule.getInstance().saveLatestLoginUser(buyer);
                    }
                }
                break;

            case 24:// 改变密码的返回
                // Only the password flag changes before the buyer is cached again; a result of 257
                // shows an error message instead.
                if (resultCode == 256) {
                    buyer.setHavePassword(true);
                    UserModule.getInstance().saveLatestLoginUser(buyer);
                } else if (resultCode == 257) {
                    showMessage("用户数据错误");
                }

            default:
                break;
        }
    }

    /**
     * 上传头像
     *
     * @param bitmap
     */
    private void uploadAvatar(final Bitmap bitmap) {

        // On success the server returns the image URL. It becomes the avatar, is shown with the
        // width suffix and is cached. A null URL changes nothing.
        LoginRedirectCallback<String> callback = new LoginRedirectCallback<String>(this) {
            @Override
            protected void onSuccess(String url) {
                if (url != null) {
                    buyer.setAvatar(url);
                    personInfoPictureContent.setImageURI(Uri.parse(buyer.getAvatar()
                            + ScreenUtil.getImageSuffixForWidth(
                            personInfoPictureContent.getWidth())));
                    UserModule.getInstance().saveLatestLoginUser(buyer);
                }
            }
        };
        // The bitmap is first written by BitmapUtils to a file named head.png, and that file is
        // what gets uploaded.
        UserModule.getInstance().uploadImage(callback, BitmapUtils.saveBitmap(bitmap, "head.png"));
    }

    /**
     * Asks a crop activity for a square crop: aspect 1:1, the circleCrop flag, and output of 200
     * by 200 pixels, returned inside the result intent because of return-data. The answer comes
     * back as request 4.
     */
    public void startPhotoZoom(final Uri uri) {

        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, imageMimeType);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("circleCrop", true);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 4);

    }

    /**
     * Returns true when buyer is loaded and UserIdValidator finds its user id non-empty; otherwise
     * it shows a login message and returns false.
     */
    private boolean checkLogin() {
        if (buyer != null && !UserIdValidator.isEmpty(buyer.getUserId())) {
            return true;
        }
        showMessage("请登录！");
        return false;
    }

}
