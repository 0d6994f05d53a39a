package com.galnovik.lib.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {
    /**
     * The ad-id lookup server. It points at this machine, where the stand-in server from stubs/
     * runs.
     */
    public static String BASE_URL = "http://localhost:8080/";

    public static AppIdService getAppIdApi() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppIdService.class);
    }
}
