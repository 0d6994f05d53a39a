/*
 * Checks what a launch of the splash screen does. On every launch it stores default ad ids, sends
 * an analytics hit, saves default settings and a filter colour, and starts a service. Then,
 * depending on saved state, it opens help, opens the main screen, or waits for the turn-on button.
 * It also asks a lookup server for new ad ids and stores them only when the server says to update.
 * Phone.serveLookup points the app at a local server before launch. Results arrive off the main
 * thread, so those tests wait in real time rather than idling the looper.
 */
package com.galnovik.bluelightfilter;

import static com.galnovik.bluelightfilter.Phone.app;
import static com.galnovik.bluelightfilter.Phone.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galnovik.bluelightfilter.Activity.HelpActivity;
import com.galnovik.bluelightfilter.Activity.MainActivity;
import com.galnovik.bluelightfilter.Activity.SplashScreenActivity;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Services.MyService;
import com.galnovik.bluelightfilter.Services.ScreenFilterService;
import com.galnovik.bluelightfilter.Ulti.DataUlti;
import com.galnovik.lib.GalnovikConstant;
import com.galnovik.lib.PreferenceManager;
import com.galnovik.lib.tracking.AnalyticsTracker;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import lookup.LookupServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The full-screen ad id stored by default, used to show that a lookup changed nothing.
     */
    private static final String DEFAULT_FULL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Test
    public void firstLaunchStartsTheLibrarySavesDefaultsAndOpensHelpThenMainLater() {
        Phone.launch();
        // The defaults are written during launch, before any lookup answer can arrive.
        assertEquals(DEFAULT_FULL, PreferenceManager.getInstance().get("galnovikFullid", String.class));
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX~ZZZZZZZZZZ", PreferenceManager.getInstance().get("galnovikId", String.class));
        List<Map<String, String>> hits = AnalyticsTracker.getInstance().get(AnalyticsTracker.Target.APP).getHits();
        // The newest hit carries the screen name set just before sending, here the library's
        // package constant.
        assertEquals(GalnovikConstant.PACKAGE, hits.get(hits.size() - 1).get("&cd"));
        DataModel settings = DataUlti.getData(app());
        assertTrue(settings.isFirstRun());
        // The default filter colour has a green part of 184.
        assertEquals(184, DataUlti.getColor(app()).getG());
        assertEquals(MyService.class.getName(), next(shadowOf(app()).getNextStartedService()));
        // The splash waits 2 s before moving on, so nothing opens until the looper is idled that
        // long.
        Phone.idle(2000);
        assertEquals(HelpActivity.class.getName(), next(shadowOf(app()).getNextStartedActivity()));

        // Clearing the first-run flag sends the next launch to the main screen instead of help.
        settings.setFirstRun(false);
        DataUlti.saveData(app(), settings);
        Phone.launch();
        Phone.idle(2000);
        assertEquals(MainActivity.class.getName(), next(shadowOf(app()).getNextStartedActivity()));
    }

    @Test
    public void launchWithFilterOffWaitsForTheTurnOnButton() {
        DataModel off = new DataModel();
        // State 0 leaves the filter off, so the splash waits with a visible turn-on button.
        off.setTrangthai(0);
        DataUlti.saveData(app(), off);
        SplashScreenActivity splash = Phone.launch();
        assertEquals(app().getString(R.string.bam_de_su_dung), ShadowToast.getTextOfLatestToast());
        View turnOn = splash.findViewById(R.id.btn_turnon);
        assertEquals(View.VISIBLE, turnOn.getVisibility());
        // Idling past the 2 s delay shows that no screen opens by itself.
        Phone.idle(3000);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Dropping the services started at launch lets the next check see only the one started by
        // the button.
        shadowOf(app()).clearStartedServices();
        turnOn.performClick();
        assertEquals(ScreenFilterService.class.getName(), next(shadowOf(app()).getNextStartedService()));
        // Turning on saves state 1, starts the filter service and moves on to the main screen.
        assertEquals(1, DataUlti.getData(app()).getTrangthai());
        assertEquals(MainActivity.class.getName(), next(shadowOf(app()).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
        assertEquals(app().getString(R.string.da_bat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lookupReplacesTheStoredIdsWhenTheServerSaysUpdate() throws Exception {
        HttpServer server = Phone.serveLookup(LookupServer.DATA);
        try {
            Phone.launch();
            String full = null;
            // Polls every 50 ms for up to 100 tries, about 5 s, because the answer comes over a
            // real socket on another thread.
            for (int i = 0; i < 100 && !"ca-app-pub-0000000000000001/1000000002".equals(full); i++) {
                Thread.sleep(50);
                full = PreferenceManager.getInstance().get("galnovikFullid", String.class);
            }
            assertEquals("ca-app-pub-0000000000000001/1000000002", full);
            assertEquals("ca-app-pub-0000000000000001/1000000001", PreferenceManager.getInstance().get("galnovikBannerid", String.class));
            assertEquals("ca-app-pub-0000000000000001~1000000003", PreferenceManager.getInstance().get("galnovikId", String.class));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void lookupKeepsTheStoredIdsForAnUnknownPackageOrNoServer() throws Exception {
        // An empty JSON object holds no packages, so the server answers that there is no update.
        File none = File.createTempFile("appids", ".json");
        Files.write(none.toPath(), "{}".getBytes());
        HttpServer server = Phone.serveLookup(none.getPath());
        try {
            Phone.launch();
            // Gives the request time to finish before checking that the default id was kept.
            Thread.sleep(1500);
            assertEquals(DEFAULT_FULL, PreferenceManager.getInstance().get("galnovikFullid", String.class));
        } finally {
            server.stop(0);
        }
        // The server is stopped but the base URL still points at its port, so this lookup fails
        // and the stored id must stay as it was.
        Phone.launch();
        Thread.sleep(500);
        assertEquals(DEFAULT_FULL, PreferenceManager.getInstance().get("galnovikFullid", String.class));
    }
}
