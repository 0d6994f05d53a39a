/*
 * Singleton that sets up preferences and analytics, stores ad unit ids, refreshes them from a
 * remote API and sends screen-view hits. activeLib must run first: it stores the context that
 * activeAds reads and initializes the PreferenceManager and tracker that the other methods use.
 * activeAds writes the given ids only where none are stored, then asks the server for
 * replacements.
 */
package com.galnovik.lib;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galnovik.lib.ads.GalnovikAds;
import com.galnovik.lib.retrofit.ApiUtils;
import com.galnovik.lib.retrofit.AppId;
import com.galnovik.lib.tracking.AnalyticsTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalnovikController {
    public static GalnovikController instance = new GalnovikController();
    public Context context;

    public static GalnovikController getInstance() {
        return instance;
    }

    public void activeLib(Context mContext) {

        this.context = mContext;

        PreferenceManager.getInstance().init(mContext);
        AnalyticsTracker.initialize(mContext);
        AnalyticsTracker.getInstance().get(AnalyticsTracker.Target.APP);
    }

    /**
     * Defaults are written before the remote request, so each key holds an id even offline or
     * after a failed request; a later successful response overwrites them.
     */
    public void activeAds(String fullAds, String bannerId, String idAds) {
        setDefaultFullAdsId(fullAds);
        setDefaultBannerId(bannerId);
        setDefaultAdId(idAds);

        if(NetworkUtils.isNetworkConnected(context)) {
            initLib(context);
        }

        // Runs right after the request is queued, without waiting for the asynchronous response.
        GalnovikAds.getInstance().initFullAds(context);

    }

    public void initLib(Context mContext) {


        String packageName = GalnovikConstant.PACKAGE;

        if(NetworkUtils.isNetworkConnected(mContext)) {
            // The call is asynchronous; onFailure does nothing, so stored ids stay as they were.
            ApiUtils.getAppIdApi().getId(packageName).enqueue(new Callback<AppId>() {
                @Override
                public void onResponse(Call<AppId> call, Response<AppId> response) {
                    // Ids are replaced only when a body exists and its update flag is true;
                    // otherwise the stored or default ids remain.
                    if (response.body() != null && response.body().getIsupdate()) {
                        PreferenceManager.getInstance().save("galnovikBannerid", response.body().getIdquangcaobaner(), String.class);
                        PreferenceManager.getInstance().save("galnovikFullid", response.body().getIdquangcaofull(), String.class);
                        PreferenceManager.getInstance().save("galnovikId", response.body().getIdapp(), String.class);

                    }
                }

                @Override
                public void onFailure(Call<AppId> call, Throwable t) {

                }
            });
        }
    }



    /**
     * Saves only when get returns null, so an id already stored, such as one from the server, is
     * not replaced by the default; the two setters below follow the same rule.
     */
    public void setDefaultFullAdsId(String id) {
        String fullAds = PreferenceManager.getInstance().get("galnovikFullid", String.class);
        if(fullAds == null) {
            PreferenceManager.getInstance().save("galnovikFullid", id, String.class);
        }
    }

    public void setDefaultAdId(String id) {
        String adId = PreferenceManager.getInstance().get("galnovikId", String.class);
        if(adId == null) {
            PreferenceManager.getInstance().save("galnovikId", id, String.class);
        }
    }

    public void setDefaultBannerId(String id) {
        String bannerId = PreferenceManager.getInstance().get("galnovikBannerid", String.class);
        if(bannerId == null) {
            PreferenceManager.getInstance().save("galnovikBannerid", id, String.class);
        }
    }

    /**
     * Each call records the same screen name, the package constant, whichever activity calls it.
     */
    public void trackingScreen() {
        System.out.println("CHECK SCREEN:V " + GalnovikConstant.PACKAGE);

        Tracker t = getGoogleAnalyticsTracker();

        t.setScreenName(GalnovikConstant.PACKAGE);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    synchronized public Tracker getGoogleAnalyticsTracker() {
        AnalyticsTracker analyticsTrackers = AnalyticsTracker.getInstance();
        return analyticsTrackers.get(AnalyticsTracker.Target.APP);
    }

}
