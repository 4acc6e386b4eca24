/*
 * Client for merchant account work: login, employee sub-accounts, password change and recovery,
 * verification codes and log upload. The eagerly created shared instance builds a
 * MerchantModuleApi proxy from NetworkManager's Retrofit. Each method except uploadLogFile checks
 * that proxy, logs and returns without calling the callback when it is null, and otherwise
 * enqueues one call whose result arrives on the callback. createEmployeeAccount assembles the
 * request DTO from its arguments, while updateEmployeeAccount sends the caller's DTO as given.
 */
package com.tortevio.sdk.module.merchant.user;

import app.util.FileLogger;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.module.NetworkManager;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.http.Field;

public class MerchantModule {

    private static final String TAG = MerchantModule.class.getSimpleName();

    /**
     * Built when the class is initialised, which runs the constructor and so needs
     * NetworkManager's Retrofit available at that point.
     */
    private static MerchantModule instance = new MerchantModule();

    private final MerchantModuleApi merchantUserModuleApi;

    /**
     * The constructor is public, so extra instances can exist beside getInstance(); each one
     * creates its own proxy.
     */
    public MerchantModule() {
        merchantUserModuleApi = NetworkManager.getInstance().getRetrofit().create(MerchantModuleApi.class);
    }

    public static MerchantModule getInstance() {
        return instance;
    }

    /**
     * 商户登录
     */
    public void merchantLogin(String merchant, String name, String password, Callback<Result<MerchantUserDTO>> callback) {

        // When the proxy is null the callback is never invoked, so a caller waiting on it gets no
        // success or failure signal.
        if (merchantUserModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
            return;
        }

        merchantUserModuleApi.login(merchant, name, password).enqueue(callback);
    }

    /**
     * 创建商户子账号
     */
    public void createEmployeeAccount(String name, String password, List<Integer> permissions, String note, Callback<Result<EmployeeAccountDTO>> callback) {

        if (merchantUserModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
            return;
        }

        // Only name, password, permissions and note are filled; any other DTO field stays at its
        // default when the account is created.
        EmployeeAccountDTO account = new EmployeeAccountDTO();
        account.setName(name);
        account.setPassword(password);
        account.setPermissions(permissions);
        account.setNote(note);

        // The DTO goes out as the request body through the Retrofit instance's converter, not as
        // form fields.
        merchantUserModuleApi.creatEmployeeAccount(account).enqueue(callback);
    }

    /**
     * 获取子账户列表
     */
    public void getEmployeeAccountList(Callback<Result<List<EmployeeAccountDTO>>> callback) {

        if (merchantUserModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
            return;
        }

        merchantUserModuleApi.getEmployeeAcountList().enqueue(callback);
    }

    /**
     * 修改子账户
     */
    public void updateEmployeeAccount(EmployeeAccountDTO employeeAccountDTO, Callback<Result<ActionDTO>> callback) {
        if (merchantUserModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
            return;
        }

        // The caller-built DTO is sent unchanged, so whatever identifies the account must already
        // be set on it.
        merchantUserModuleApi.updateEmployeeAccount(employeeAccountDTO).enqueue(callback);
    }

    /**
     * 删除子账户
     */
    public void deletEmployeeAccount(long id, Callback<Result<ActionDTO>> callback) {

        if (merchantUserModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
            return;
        }

        // The id is sent as the form field "id".
        merchantUserModuleApi.deleteEmployeeAccount(id).enqueue(callback);
    }

    /**
     * 修改账号密码
     */
    public void updateMerchantPwd(String oldPassword, String password, Callback<Result<ActionDTO>> callback) {

        if (merchantUserModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
            return;
        }

        // Old and new passwords map to the form fields oldPassword and password.
        merchantUserModuleApi.updateMerchantPwd(oldPassword, password).enqueue(callback);
    }

    /**
     * 上传日志文件
     */
    public void uploadLogFile(Callback<Result<Void>> callback, String userName, File file){

        // There is no proxy check here, and the file content is read by OkHttp when the request
        // body is written, not at this line, so the file must still exist when the call runs.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), file);
        // The file part is named logFile, and its filename is the user name plus ".log"; for user
        // name u1 that gives u1.log.
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("logFile", userName + ".log", body);
        String description = String.format("log file for user : %s", userName);
        // The description text becomes the part named description by the API method's @Part
        // annotation, e.g. "log file for user : u1".
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), description);

        merchantUserModuleApi.uploadLogFile(requestBody, body1).enqueue(callback);
    }

    /**
     * 商家找回密码
     *
     * @param phone   手机号
     * @param authStr 认证参数  ---  验证码之类的
     * @param newStr  新密码参数
     * @param reback  返回回调
     */
    public void findMerchantPassword(@Field("phone") String phone, @Field("confirmCode") String authStr, @Field("password") String newStr, Callback<Result<Boolean>> reback) {
        // The three values are passed in order to the phone, confirmCode and password form fields.
        if (merchantUserModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
            return;
        }

        merchantUserModuleApi.findMerchantPassword(phone, authStr, newStr).enqueue(reback);
    }

    /**
     * 商家获取验证码
     *
     * @param phone    手机号
     * @param retry    重试标识
     * @param flag     类型
     * @param callback 返回回调
     */
    public void getMerchantVerifyCode(@Field("phone") String phone, @Field("retry") String retry, @Field("type") int flag, Callback<Result<String>> callback) {
        // The flag argument is sent as the form field type, and retry as the form field retry.
        if (merchantUserModuleApi == null) {
            FileLogger.getInstance().logError(TAG, "初始化 userModuleApi失败");
            return;
        }

        merchantUserModuleApi.getVerifyCode(phone, retry, flag).enqueue(callback);
    }
}
