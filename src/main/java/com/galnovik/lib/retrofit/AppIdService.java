/*
 * A Retrofit call that sends GET appid?package=NAME and parses the body into an AppId.
 */
package com.galnovik.lib.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppIdService {
    @GET("appid")
    Call<AppId> getId(@Query("package") String packageName);
}
