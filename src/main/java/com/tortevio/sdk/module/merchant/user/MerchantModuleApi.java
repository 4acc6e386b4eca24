/*
 * Retrofit service for the merchant account endpoints under merchant/accounts, plus log upload at
 * merchant/apps/log. Form-encoded methods send each @Field as a body pair, and a null String
 * argument is left out. Creating and resetting a sub-account send EmployeeAccountDTO as the body
 * through the Retrofit converter. The sub-account list is a GET with no parameters. The log upload
 * is multipart, with a named description part and a prebuilt file part.
 */
package com.tortevio.sdk.module.merchant.user;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.ActionDTO;
import com.tortevio.eden.common.dto.merchant.EmployeeAccountDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MerchantModuleApi {

    /**
     * 商户账号登录
     *
     * @param merchant      商户账号
     * @param name          商户子账号
     */
    @FormUrlEncoded
    @POST("merchant/accounts/login")
    Call<Result<MerchantUserDTO>> login(@Field("merchant") String merchant,
                                        @Field("name") String name,
                                        @Field("password") String password);

    /**
     * 创建子账号
     */
    @POST("merchant/accounts/create_sub_account")
    Call<Result<EmployeeAccountDTO>> creatEmployeeAccount(@Body EmployeeAccountDTO employeeAccount);

    /**
     * 获取子账户列表
     */
    @GET("merchant/accounts/get_sub_account_list")
    Call<Result<List<EmployeeAccountDTO>>> getEmployeeAcountList();

    /**
     * 更改子账号帐号和权限
     */
    @POST("merchant/accounts/reset_sub_account")
    Call<Result<ActionDTO>> updateEmployeeAccount(@Body EmployeeAccountDTO employeeAccount);

    /**
     * 删除子账户
     */
    @FormUrlEncoded
    @POST("merchant/accounts/delete_sub_account")
    Call<Result<ActionDTO>> deleteEmployeeAccount(@Field("id") long id);

    /**
     * 更改登陆密码
     */
    @FormUrlEncoded
    @POST("merchant/accounts/reset_account_password")
    Call<Result<ActionDTO>> updateMerchantPwd(@Field("oldPassword") String oldPwd,
                                              @Field("password") String pwd);

    /**
     * 上传日志文件
     */
    @Multipart
    @POST("merchant/apps/log")
    Call<Result<Void>> uploadLogFile(@Part("description") RequestBody body1, @Part MultipartBody.Part body2);

    /**
     * 商家密码找回
     *
     * @param phone     手机号码
     * @param authStr   认证参数
     * @param newStr    新密码参数
     * @return          修改结果
     */
    @FormUrlEncoded
    @POST("merchant/accounts/find_password")
    Call<Result<Boolean>> findMerchantPassword(@Field("phone")String phone, @Field("confirmCode") String authStr, @Field("password") String newStr);

    /**
     * 发送验证码到用户手机
     *
     * @param phone     手机号码
     * @param retry     重试标识
     * @param type      类型
     * @return          发送结果
     */
    @FormUrlEncoded
    @POST("merchant/accounts/confirm_code")
    Call<Result<String>> getVerifyCode(@Field("phone")String phone, @Field("retry") String retry, @Field("type") int type);
}
