/*
 * Crawls the app breadth-first. A queue of intents starts with the launcher intent, and a set
 * records the class names already started. After each component, the main looper is idled and the
 * shadow application's started-service and started-activity records are drained into the queue.
 * The lookup HTTP server is started before the application is fetched and is stopped only once the
 * queue is empty.
 */
package com.galnovik.bluelightfilter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import lookup.LookupServer;

/**
 * The app's start, run as a phone runs it: the launcher activity from the manifest, then each
 * activity and service that the app asks for, until nothing new starts. Each screen is printed and
 * saved as target/screens/NAME.png. Not a test: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The server runs for the whole crawl, so any component started along the way can reach
        // it.
        HttpServer server = Phone.serveLookup(LookupServer.DATA);
        Application app = Phone.app();
        Phone.sign();
        ShadowApplication phone = shadowOf(app);
        new File("target/screens").mkdirs();
        // ArrayDeque gives first-in, first-out order, so components are visited in the order they
        // were asked for.
        Deque<Intent> asked = new ArrayDeque<>();
        asked.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Set<String> started = new HashSet<>();
        while (!asked.isEmpty()) {
            Intent intent = asked.poll();
            // An intent with no explicit component cannot be mapped to one of the app's classes,
            // so it is printed and skipped rather than loaded with Class.forName.
            if (intent.getComponent() == null) {
                System.out.println("(outside the app: " + intent + ")");
                continue;
            }
            String name = intent.getComponent().getClassName();
            // Set.add returns false for a name already seen. Each class is therefore started once,
            // and two screens that open each other cannot loop forever.
            if (!started.add(name)) {
                continue;
            }
            Class<?> type = Class.forName(name);
            if (Service.class.isAssignableFrom(type)) {
                // create followed by startCommand runs onCreate and then onStartCommand, as for a
                // service started with startService.
                Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
                System.out.println("service " + name);
            } else {
                // setup takes the activity through create, start, resume and visible, so its views
                // are laid out and have a size before they are drawn.
                Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
                // This lets main-thread work posted during start-up run before the texts are
                // printed and the picture is taken.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
                System.out.println("screen " + name);
                View root = activity.getWindow().getDecorView();
                printTexts(root);
                // The bitmap is sized from the laid-out decor view. NATIVE graphics mode makes
                // draw fill it with real pixels.
                Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(picture));
                // Files are named by simple class name, and because of the started set, each name
                // is written at most once per run.
                try (FileOutputStream out = new FileOutputStream("target/screens/" + type.getSimpleName() + ".png")) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // Idling after every component lets delayed work make its startService or
            // startActivity calls before the records are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Each call pops one recorded intent, so looping until null drains every start made
            // during this step. Services are queued before activities.
            for (Intent next; (next = phone.getNextStartedService()) != null; ) {
                asked.add(next);
            }
            for (Intent next; (next = phone.getNextStartedActivity()) != null; ) {
                asked.add(next);
            }
        }
        server.stop(0);
    }

    private static void printTexts(View view) {
        // Only text views that are shown and have non-empty text are printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The view tree is walked depth-first, so the texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
