/*
 * Keeps one shared instance, which initialize must create before getInstance returns anything but
 * null. get builds each target's tracker from the app_track configuration on first use and caches
 * it in the map. All three methods are synchronized, so two threads asking at once still build
 * only one tracker.
 */
package com.galnovik.lib.tracking;

import android.content.Context;

import com.galnovik.lib.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics tracker per target, made on first use from the library's tracker configuration.
 */
public final class AnalyticsTracker {
    public enum Target {
        APP
    }

    private static AnalyticsTracker sInstance;
    private final Map<Target, Tracker> mTrackers = new HashMap<>();
    private final Context mContext;

    private AnalyticsTracker(Context context) {
        // The application context is stored so that this long-lived singleton never holds on to
        // the activity that called initialize.
        mContext = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        // Later calls keep the first instance and ignore the context they pass.
        if (sInstance == null) {
            sInstance = new AnalyticsTracker(context);
        }
    }

    public static synchronized AnalyticsTracker getInstance() {
        return sInstance;
    }

    public synchronized Tracker get(Target target) {
        // Only the first get for a target creates a tracker; every later call returns the same
        // cached object.
        if (!mTrackers.containsKey(target)) {
            mTrackers.put(target, GoogleAnalytics.getInstance(mContext).newTracker(R.xml.app_track));
        }
        return mTrackers.get(target);
    }
}
