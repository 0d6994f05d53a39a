package com.galnovik.bluelightfilter;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.galnovik.bluelightfilter.Activity.MainActivity;
import com.galnovik.bluelightfilter.Activity.SplashScreenActivity;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Ulti.DataUlti;
import com.galnovik.lib.retrofit.ApiUtils;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.time.Duration;

import lookup.LookupServer;

/**
 * What a phone does for the tests: installs the app signed, lets time pass, and opens screens the
 * way the app opens them.
 */
public class Phone {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Installing signs the package; SplashScreenActivity.keyHash reads the certificate.
     */
    public static void sign() {
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        info.signatures = new Signature[]{new Signature("30820122")};
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static SplashScreenActivity launch() {
        sign();
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /**
     * A later launch with the filter on: the splash opens the main screen after 2 s.
     */
    public static MainActivity openMain() {
        DataModel settings = new DataModel();
        settings.setFirstRun(false);
        DataUlti.saveData(app(), settings);
        launch();
        idle(2000);
        Intent main = shadowOf(app()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Runs the stand-in lookup server on this machine and points the app's setting at it.
     */
    public static HttpServer serveLookup(String dataFile) throws IOException {
        HttpServer server = LookupServer.start(0, dataFile);
        ApiUtils.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    public static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    public static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> target) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (target.getName().equals(next(shadowOf(alarm.operation).getSavedIntent()))) {
                return alarm;
            }
        }
        return null;
    }

    public static String next(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
