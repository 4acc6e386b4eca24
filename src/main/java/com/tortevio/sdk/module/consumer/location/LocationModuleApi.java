/*
 * Declares a form-encoded PUT that sends lat and lng as fields to a location path keyed by the
 * user identifier.
 */
package com.tortevio.sdk.module.consumer.location;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface LocationModuleApi {

    @FormUrlEncoded
    @PUT("/tortevio/location/{userId}")
    Void update(@Path("userId") String userName, @Field("lat") String lat, @Field("lng") String lon);

}
