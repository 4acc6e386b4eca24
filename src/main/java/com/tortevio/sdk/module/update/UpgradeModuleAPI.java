/*
 * Declares the Retrofit requests that UpdateModule uses: an upgrade check that takes platform,
 * version and fixId as query parameters, and a splash-ad fetch that takes no parameters and
 * returns a list.
 */
package com.tortevio.sdk.module.update;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.SplashDTO;
import com.tortevio.eden.common.dto.UpdateDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpgradeModuleAPI {

    @GET("apps/upgrade")
    Call<Result<UpdateDTO>> update(@Query("platform") Long platform,
        @Query("version") Long version,
        @Query("fixId") Long fixId);

    @GET("ads/splash")
    Call<Result<List<SplashDTO>>> getSplash();

}
