/*
 * Handles account requests and the locally cached login state through one eagerly created
 * instance. Request methods wrap UserModuleApi calls and enqueue them, delivering results
 * asynchronously to the caller's Callback. Login state is kept in two places: the in-memory
 * loginUser field and an encrypted JSON string under the "user" preference key.
 * saveLatestLoginUser fills both and sets the header access token. getLoginUser falls back to the
 * preference when the field is empty, and becomLoginOut clears the field, the token and the
 * preferences.
 */
package com.tortevio.sdk.module.user;

import android.text.TextUtils;

import app.util.CryptoUtils;
import app.util.FileLogger;
import app.util.PrefsUtil;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.InviteFriendsDTO;
import com.tortevio.eden.common.dto.UserDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.BaseModule;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.serviceimpl.ServiceProvider;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class UserModule extends BaseModule {
    private final String TAG = UserModule.class.getSimpleName();
    private static UserModule instance = new UserModule();

    private final UserModuleApi userModuleApi;

    /**
     * The constructor is public, so other instances besides the one from getInstance can exist,
     * each with its own loginUser.
     */
    public UserModule() {

        userModuleApi = NetworkManager.getInstance().getRetrofit().create(UserModuleApi.class);
    }

    public static UserModule getInstance() {

        return instance;
    }

    /**
     * 获取手机验证码
     */
    public void getVerifyCode(String phone, String retry, int msgType, Callback<Result<String>> callback) {

        if (userModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
        } else {
            // retry and msgType are forwarded as the retry and type query parameters.
            Call<Result<String>> call = userModuleApi.getVerifyCode(phone, retry, msgType);
            call.enqueue(callback);
        }
    }

    /**
     * 用户登录
     */
    public void loginByVerifyCode(String phone, String confirmCode, Callback<Result<BuyerDTO>> callback) {

        if (userModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
        } else {
            // Nothing here stores the returned user; saveLatestLoginUser is the method in this
            // class that records a session.
            Call<Result<BuyerDTO>> call = userModuleApi.loginByVerifyCode(phone, confirmCode);
            call.enqueue(callback);
        }
    }

    /**
     * 用户登录
     */
    public void loginByPwd(String phone, String pwd, Callback<Result<BuyerDTO>> callback) {

        if (userModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
        } else {
            Call<Result<BuyerDTO>> call = userModuleApi.loginByPwd(phone, pwd);
            call.enqueue(callback);
        }
    }

    /**
     * 找回密码
     */
    public void getBuyerPwd(String phone, String confirmCode, String password, Callback<Result<Boolean>> callback) {

        if (userModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
        } else {
            Call<Result<Boolean>> call = userModuleApi.getBuyerPwd(phone, confirmCode, password);
            call.enqueue(callback);
        }
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(String phone, String verifyCode, Callback<Result<Boolean>> callback) {

        if (userModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
        } else {
            Call<Result<Boolean>> call = userModuleApi.bindPhone(phone, verifyCode);
            call.enqueue(callback);
        }
    }

    /**
     * 微信注册
     */
    public void registerWeChat(String accessToken, String openId, String unionId, String phone,
        String confirmCode, Callback<Result<BuyerDTO>> callback) {

        if (userModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
        } else {
            // The five arguments are sent in this order as the form fields accessToken, openId,
            // unionId, phone and confirmCode.
            Call<Result<BuyerDTO>> call =
                userModuleApi.registerWeChat(accessToken, openId, unionId, phone, confirmCode);
            call.enqueue(callback);
        }
    }

    /**
     * 微信登录
     */
    public void loginByWeiChat(String accessToken, String openId, String unionId, Callback<Result<BuyerDTO>> callback) {

        if (userModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
        } else {
            // Uses the form-field overload of loginByWeChate, not the one taking a
            // NetParams.WeChatLogin body.
            Call<Result<BuyerDTO>> call = userModuleApi.loginByWeChate(accessToken, openId, unionId);
            call.enqueue(callback);
        }
    }

    /**
     * 修改用户昵称
     */
    public void updateUserNick(Callback<Result<Boolean>> callback, String nick) {

        Call<Result<Boolean>> call = userModuleApi.updateUserName(nick);
        call.enqueue(callback);
    }

    /**
     * 上传头像
     */
    public void uploadImage(Callback<Result<String>> callback, File file) {

        // build请求body
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part name declared in UserModuleApi sends the field as avatar with filename
        // image.png, whatever the file's real name; the content type is multipart/form-data.
        Call<Result<String>> call = userModuleApi.uploadImage(body);
        call.enqueue(callback);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Callback<Result<BuyerDTO>> callback) {

        Call<Result<BuyerDTO>> call = userModuleApi.getUserInfo();

        call.enqueue(callback);
    }

    /**
     * 修改性别
     */
    public void changeSex(Callback<Result<Boolean>> callback, String sex) {

        Call<Result<Boolean>> call = userModuleApi.changeSex(sex);
        call.enqueue(callback);
    }

    /**
     * 修改密码
     *
     * @param params 仅新密码，或旧密码与新密码
     */
    public void changePwd(Callback<Result<Boolean>> callback, List<String> params) {

        // params must hold one or two elements; any other size leaves call null, and the enqueue
        // below then throws a NullPointerException.
        Call<Result<Boolean>> call = null;
        // Index 0 is always the new password and index 1 the old one, so the two-argument overload
        // gets them swapped; for example, ["new1", "old1"] sends password=new1 and
        // old_password=old1.
        if (params.size() == 1) {
            call = userModuleApi.changePwd(params.get(0));
        } else if (params.size() == 2) {
            call = userModuleApi.changePwd(params.get(1), params.get(0));
        }

        call.enqueue(callback);
    }

    /**
     * 邀请好友
     */
    public void inviteFriends(Callback<Result<InviteFriendsDTO>> callback) {

        Call<Result<InviteFriendsDTO>> call = userModuleApi.inviteFriends();

        call.enqueue(callback);
    }

    @Override protected void becomeActive() {

    }

    @Override protected void becomeUnActive() {

    }

    @Override protected void becomeLogin() {

    }

    @Override
    protected void becomLoginOut() {
        // Clears the access token held by Config.HttpHeadData, the same one that
        // saveLatestLoginUser sets.
        Config.HttpHeadData.getInstance().setAccessToken(null);
        this.loginUser = null;
        // isLogin reads this same "user" key; the unread-message and unpaid-order keys are removed
        // with it.
        PrefsUtil.remove("user");
        PrefsUtil.remove("msg_unread");
        PrefsUtil.remove("order_nopay");
    }

    /**
     * In-memory copy of the logged-in user, null before it is set and after logout, in which case
     * getLoginUser rebuilds one from preferences.
     */
    private UserDTO loginUser;

    public void setLoginUser(UserDTO loginUser) {
        this.loginUser = loginUser;
    }

    public UserDTO getLoginUser() {
        if (this.loginUser != null) {
            return this.loginUser;
        }
        // The stored value is decrypted to JSON, and UserDTO.getUserType picks the subclass: 1
        // gives BuyerDTO, 2 gives MerchantUserDTO, and any other value leaves user null.
        String data = CryptoUtils.decryptData(PrefsUtil.getString("user"));
        UserDTO user = null;
        if (!TextUtils.isEmpty(data)) {
            int type = UserDTO.getUserType(data);
            switch (type) {
                case 1:
                    user = new BuyerDTO();
                    break;
                case 2:
                    user = new MerchantUserDTO();
                    break;
            }
            if (user != null) {
                // The parsed user is returned but not assigned to loginUser, so each call made
                // while the field is empty decrypts and parses the preference again.
                user = user.formJson(data);
            }
        }
        return user;
    }

    public boolean isLogin() {
        // Only checks that the stored string is non-empty; it neither decrypts it nor looks at
        // loginUser.
        return !TextUtils.isEmpty(PrefsUtil.getString("user"));
    }

    public void saveLatestLoginUser(final UserDTO user) {
        // A null user is logged and ignored, leaving the current field, token and preference
        // untouched.
        if (user == null) {
            FileLogger.getInstance().logError(TAG, "the saved user can not be null");
            return;
        }
        // The field and token are set at once, so getLoginUser and the next request see the new
        // user immediately; isLogin, which reads the preference, can lag until the task below has
        // run.
        this.setLoginUser(user);
        // 更新Header中的token
        Config.HttpHeadData.getInstance().setAccessToken(user.getToken());
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                // Encryption, the preference write and binding the user id all run off the calling
                // thread through TaskManager.
                PrefsUtil.putString("user", CryptoUtils.encryptData(user.toJsonString()));
                //绑定userId
                ServiceProvider.getInstance().bindUserId(String.valueOf(user.getId()), "tortevio");
            }
        });
    }

    /**
     * 判断当前是否已经浏览过视频
     */
    public boolean hasWatchVideo() {
        // saveWatchVidoState sets this flag to true, and nothing in this class resets it,
        // including logout.
        return PrefsUtil.getBoolean("has_watch_video");
    }

    /**
     * 保存已浏览新手视频的状态
     */
    public void saveWatchVidoState() {
        PrefsUtil.putBoolean("has_watch_video", true);
    }
}
