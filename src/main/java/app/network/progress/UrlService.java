/*
 * Retrofit service that issues a GET to whatever full URL is passed in and returns the raw body
 * unparsed.
 */
package app.network.progress;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlService {
    @GET
    Call<ResponseBody> fetchUrl(@Url String url);
}
