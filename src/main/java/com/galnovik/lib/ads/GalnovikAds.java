package com.galnovik.lib.ads;

import android.app.Activity;
import android.content.Context;

import com.galnovik.lib.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GalnovikAds {
    private static final GalnovikAds instance = new GalnovikAds();
    private InterstitialAd fullAds;

    public static GalnovikAds getInstance() {
        return instance;
    }

    /**
     * Prepares the full-screen ad with the stored full-ad id.
     */
    public void initFullAds(Context context) {
        fullAds = new InterstitialAd(context);
        fullAds.setAdUnitId(PreferenceManager.getInstance().get("galnovikFullid", String.class));
        fullAds.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the prepared ad over the activity once it has loaded.
     */
    public void showFullAds(Activity activity) {
        if (fullAds != null && fullAds.isLoaded()) {
            fullAds.show(activity);
        }
    }
}
