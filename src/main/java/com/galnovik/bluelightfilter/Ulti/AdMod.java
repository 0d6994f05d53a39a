package com.galnovik.bluelightfilter.Ulti;

import android.app.Activity;

import com.galnovik.lib.ads.GalnovikAds;

public class AdMod {
    /**
     * Shows the full-screen ad that the library prepared at start-up (GalnovikAds.initFullAds).
     */
    public void buildAdFullScreen(Activity activity) {
        GalnovikAds.getInstance().showFullAds(activity);
    }
}
