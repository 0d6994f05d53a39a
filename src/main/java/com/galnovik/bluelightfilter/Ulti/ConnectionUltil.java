package com.galnovik.bluelightfilter.Ulti;

import android.content.Context;

import com.galnovik.lib.NetworkUtils;

public class ConnectionUltil {
    /**
     * The library's check, so that the app and the library agree on what counts as online.
     */
    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }
}
