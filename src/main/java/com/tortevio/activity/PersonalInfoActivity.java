/*
 * Shows the signed-in user's profile and opens an editor screen for each field, then applies what
 * comes back. onResume calls loadUserInfo, which fetches a UserDTO through UserModule, keeps it in
 * user, caches it with saveLatestLoginUser and fills the views through showUserInfo. onClick
 * starts each editor with its own request code, and onActivityResult copies each accepted result
 * into user, the matching view and the cache. The avatar moves through a chain of requests: a
 * chooser (1), then gallery (3) or camera (2), then the crop screen (4), and finally uploadAvatar.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.RequestCallback;

import image.ImageSizeHelper;

import text.TextUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortevio.R;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.util.ImageUtils;

import java.io.File;

public class PersonalInfoActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * MIME type shared by the gallery pick intent and the crop intent.
     */
    private static final String MIME_TYPE_IMAGE = "image/*";
    /**
     * Camera output file in the external storage root; request 2 reads the same path back, so both
     * uses must name the same file.
     */
    private static final String TEMP_IMAGE_NAME = "temp.jpg";

    private static final int DEFAULT_REQUEST_VALUE = 0;

    /**
     * These fields are filled by the ViewBinder, so their names and ids must match what it
     * assigns.
     */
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

    /**
     * Set only by loadUserInfo's callback; onClick refuses every action while it is still null.
     */
    private UserDTO user = null;
    private Bitmap headBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks views up in
        // it.
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        setCenterTitle("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from any editor also refreshes the profile from
        // the server on top of the local updates in onActivityResult.
        loadUserInfo();
    }

    /**
     * 显示用户信息
     */
    protected void showUserInfo() {
        // Requires user to be set, since it is called only from the fetch callback. The avatar URL
        // gets a size suffix computed from the view's current width.
        if (user.getAvatar() != null) {
            personInfoPictureContent.setImageURI(Uri.parse(user.getAvatar() + ImageSizeHelper.sizeSuffix(personInfoPictureContent.getWidth())));
        }
        infoUsernameContent.setText(user.getNick());

        // A phone value of zero or less counts as unbound; onClick uses the same test to decide
        // whether a password change is allowed.
        if (user.getPhone() <= 0) {
            infoPhoneContent.setText("未绑定");
        } else {
            infoPhoneContent.setText(Long.toString(user.getPhone()));
        }

        // Only the values "female" and "male" are mapped to labels; any other value leaves the
        // view text unchanged.
        if ("female".equals(user.getSex())) {
            infoSexContent.setText("女");
        } else if ("male".equals(user.getSex())) {
            infoSexContent.setText("男");
        }
    }

    private void loadUserInfo() {
        showProgressDialog();
        RequestCallback<UserDTO> callback = new RequestCallback<UserDTO>(this) {
            @Override
            protected void onSuccess(UserDTO userDto) {
                // A null DTO keeps the previous user and the views as they are.
                if (userDto != null) {
                    user = userDto;
                    UserModule.getInstance().saveLatestLoginUser(user);
                    showUserInfo();
                }
            }
        };
        UserModule.getInstance().getUserInfo(callback);
    }

    @OnClick({R.id.person_info_picture_content, R.id.info_username_area, R.id.info_sex_area, R.id.info_phone_area, R.id.info_change_pwd_area})
    @Override
    public void onClick(View v) {
        if (user == null) {
            showMessage("用户数据为空");
            return;
        }
        switch (v.getId()) {
            // Starts the avatar chain; the chooser's result code decides between gallery and
            // camera in onActivityResult.
            case R.id.person_info_picture_content:
                startActivityForResult(new Intent(this, ImgChooseActivity.class), 1);
                break;
            case R.id.info_username_area:
                Intent nickIntent = new Intent(this, ChangeUserNickActivity.class);
                nickIntent.putExtra("nick", user.getNick());
                startActivityForResult(nickIntent, 5);
                break;
            case R.id.info_sex_area:
                Intent sexIntent = new Intent(this, ChangeSexActivity.class);
                // The sex editor opens only when a sex value is already set; with a null sex the
                // click does nothing.
                if (user.getSex() != null) {
                    sexIntent.putExtra("sex", user.getSex());
                    startActivityForResult(sexIntent, 22);
                }
                break;
            case R.id.info_phone_area:
                Intent bindphoneIntent = new Intent(this, PhoneBindActivity.class);
                startActivityForResult(bindphoneIntent, 23);
                break;
            case R.id.info_change_pwd_area:
                // Without a bound phone, the user is asked to bind one first, and confirming
                // starts the same request 23 as the phone area.
                if (user.getPhone() <= 0) {
                    showConfirmDialog("为了你的后续使用流畅，请先绑定手机", "取消", "绑定手机", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent bindphoneIntent = new Intent(PersonalInfoActivity.this, PhoneBindActivity.class);
                            startActivityForResult(bindphoneIntent, 23);
                        }
                    });
                } else {
                    Intent changePasswordIntent = new Intent(this, ChangePasswordActivity.class);
                    // The whole user is passed as an extra, so UserDTO must be Parcelable or
                    // Serializable for putExtra to accept it.
                    changePasswordIntent.putExtra("user", user);
                    startActivityForResult(changePasswordIntent, 24);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Request codes are 1 chooser, 2 camera, 3 gallery, 4 crop, 5 nick, 22 sex, 23 phone and
        // 24 password. The editors require result code 256 plus data, while gallery and crop only
        // check that data is non-null.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // Chooser result 17 starts a gallery pick (request 3) and 18 starts a camera
                    // capture (request 2); any other code ends the chain.
                    case 17:
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MIME_TYPE_IMAGE);
                        startActivityForResult(intent, 3);
                        break;
                    case 18:
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TEMP_IMAGE_NAME)));
                        startActivityForResult(cameraIntent, 2);
                        break;
                }
                break;
            case 2:
                // The photo is read back from the file named in EXTRA_OUTPUT at request 1, not
                // from data.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + TEMP_IMAGE_NAME)));
                }
                break;
            case 3:
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case 4:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The crop intent asked for return-data, so the cropped Bitmap arrives
                        // under the "data" extra.
                        uploadAvatar((Bitmap) extras.getParcelable("data"));
                    }
                }
                break;
            case 5:
                if (resultCode == 256 && data != null) {
                    String nick = data.getStringExtra("nick");
                    infoUsernameContent.setText(nick);
                    user.setNick(nick);
                    UserModule.getInstance().saveLatestLoginUser(user);
                }
                break;
            case 22:
                if (resultCode == 256 && data != null) {
                    String sex = data.getStringExtra("sex");
                    infoSexContent.setText(sex);
                    // The editor returns a display label, which is mapped back to a stored value:
                    // the label that showUserInfo uses for "male" becomes "male", and any other
                    // label becomes "female".
                    if ("男".equals(sex)) {
                        sex = "male";
                    } else {
                        sex = "female";
                    }
                    user.setSex(sex);
                    UserModule.getInstance().saveLatestLoginUser(user);
                }
                break;
            case 23:
                if (resultCode == 256 && data != null) {
                    String number = data.getStringExtra("phone_bind");
                    infoPhoneContent.setText(number);
                    // Long.parseLong requires the returned phone_bind string to hold only digits.
                    user.setPhone(Long.parseLong(number));
                    UserModule.getInstance().saveLatestLoginUser(user);
                }
                break;
            case 24:
                // 0x100 equals the 256 the other editors use and marks a password as set; 0x101
                // (257) shows a data-error message instead.
                if (resultCode == 0x100) {
                    user.setHavePassword(true);
                    UserModule.getInstance().saveLatestLoginUser(user);
                } else if (resultCode == 0x101) {
                    showMessage("用户数据错误");
                }
                break;
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(Bitmap headBitmap) {
        // On success the returned URL replaces the avatar and is shown with the same size suffix
        // as in showUserInfo, and the cached user is updated; a null URL changes nothing.
        RequestCallback<String> callback = new RequestCallback<String>(this) {
            @Override
            protected void onSuccess(String url) {
                if (url != null) {
                    user.setAvatar(url);
                    personInfoPictureContent.setImageURI(Uri.parse(user.getAvatar() + ImageSizeHelper.sizeSuffix(personInfoPictureContent.getWidth())));
                    UserModule.getInstance().saveLatestLoginUser(user);
                }
            }
        };
        // ImageUtils writes the bitmap to a file named head.png, and that file is what gets
        // uploaded.
        UserModule.getInstance().uploadImage(callback, ImageUtils.saveFile(headBitmap, "head.png"));
    }

    /**
     * Requests a square (1:1), 200 by 200 circular crop of uri, returned inline as a bitmap; the
     * result comes back as request 4.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, MIME_TYPE_IMAGE);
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
     * Returns false and shows a login prompt when no user is loaded or its id is empty, and true
     * otherwise.
     */
    private boolean isLoggedIn() {
        boolean result;
        if (user == null || TextUtil.isEmpty(user.getUserId())) {
            result = false;
            showMessage("请登录！");
        } else {
            result = true;
        }
        return result;
    }

}
