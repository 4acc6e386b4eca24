/*
 * Retrofit declaration of a form-encoded PUT that sends `lat` and `lng` fields, with the user id
 * in the path.
 */
package com.tortevio.sdk.module.location;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface LocationModuleApi {
    /**
     * 上传用户的经纬度信息
     */
    @FormUrlEncoded
    @PUT("/tortevio/location/{userId}")
    Void update(@Path("userId") String userId,
                @Field("lat") String lat,
                @Field("lng") String lng);

}
