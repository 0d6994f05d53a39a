/*
 * Service that the AlarmUltity.setAd alarm starts. On creation it only logs, and onBind returns
 * null, so it cannot be bound.
 */
package com.galnovik.bluelightfilter.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class AdServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("AAAAAAAAA chay ad");
        Log.e("CHAY ad","ttttt"

        );
    }

}
