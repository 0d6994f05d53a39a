/*
 * Checks the app's background parts through Robolectric shadows: the overlay drawn by
 * ScreenFilterService, the reminder and ad alarms, the boot and screen-on/off broadcasts, and the
 * lock screen. Settings are written and read through DataUlti. Outcomes are read from the shadow
 * application's started-service and started-activity queues, the shadow alarm manager and the
 * shadow window manager. Phone's helpers open the main screen, idle the looper, find the alarm for
 * a class and give the class name of a recorded intent.
 */
package com.galnovik.bluelightfilter;

import static com.galnovik.bluelightfilter.Phone.alarmFor;
import static com.galnovik.bluelightfilter.Phone.alarms;
import static com.galnovik.bluelightfilter.Phone.app;
import static com.galnovik.bluelightfilter.Phone.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galnovik.bluelightfilter.Activity.LockScreen;
import com.galnovik.bluelightfilter.Activity.MainActivity;
import com.galnovik.bluelightfilter.Activity.SplashScreenActivity;
import com.galnovik.bluelightfilter.Alarm.AlarmLearnDailyReceiver;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Services.AdServices;
import com.galnovik.bluelightfilter.Services.MyService;
import com.galnovik.bluelightfilter.Services.Receiver;
import com.galnovik.bluelightfilter.Services.ScreenFilterService;
import com.galnovik.bluelightfilter.Ulti.DataUlti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Looks for the overlay among the views added through the window manager and draws it into a
     * 1×1 bitmap, so the single pixel is the tint that covers every point. It returns -1 when no
     * overlay is attached.
     */
    private static int overlayPixel() {
        WindowManager windows = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view instanceof ScreenFilterService.MyLoadView) {
                view.draw(new Canvas(pixel));
                return pixel.getPixel(0, 0);
            }
        }
        return -1;
    }

    /**
     * Alpha must match exactly, while each colour channel may be off by 1 so that rounding during
     * drawing does not fail the check.
     */
    private static void assertTint(int alpha, int red, int green, int blue) {
        int pixel = overlayPixel();
        assertEquals(alpha, Color.alpha(pixel));
        assertEquals(red, Color.red(pixel), 1);
        assertEquals(green, Color.green(pixel), 1);
        assertEquals(blue, Color.blue(pixel), 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overlayIsTintedWithTheSavedColourAndRedrawnForEachPostedColour() {
        // bar_domo is set to 100 before the service is created, so the first overlay drawn already
        // uses alpha 100.
        MainActivity main = Phone.openMain();
        ((SeekBar) main.findViewById(R.id.bar_domo)).setProgress(100);
        ServiceController<ScreenFilterService> filter = Robolectric.buildService(ScreenFilterService.class).create();
        // mode 0, alpha from the dim bar, blue 123 boosted by the default 15 %
        assertTint(100, 255, 184, 141);
        // Choosing image_color_1 while the service runs must reach the live overlay. It redraws
        // with the new colour and keeps alpha 100.
        main.findViewById(R.id.image_color_1).performClick();
        assertTint(100, 255, 126, 0);
        // Destroying the service takes the overlay off the window manager, so overlayPixel finds
        // none and returns -1.
        filter.destroy();
        assertEquals(-1, overlayPixel());
    }

    @Test
    public void reminderSwitchSetsOrRemovesTheAlarmThatPostsTheNotification() {
        // With switch_thongbao off, no AlarmLearnDailyReceiver alarm exists and text_thongbao
        // shows the string tat. Turning it on sets a repeating alarm with an interval of 8 hours.
        MainActivity main = Phone.openMain();
        Switch remind = (Switch) main.findViewById(R.id.switch_thongbao);
        remind.setChecked(false);
        assertNull(alarmFor(AlarmLearnDailyReceiver.class));
        assertEquals(app().getString(R.string.tat), ((TextView) main.findViewById(R.id.text_thongbao)).getText().toString());
        remind.setChecked(true);
        ShadowAlarmManager.ScheduledAlarm reminder = alarmFor(AlarmLearnDailyReceiver.class);
        assertEquals(8 * AlarmManager.INTERVAL_HOUR, reminder.interval);

        // Firing the alarm by hand delivers its broadcast. After idling, exactly one notification
        // is posted, titled app_name, and its content intent opens SplashScreenActivity.
        alarms().fireAlarm(reminder);
        Phone.idle(100);
        List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app().getString(R.string.app_name), shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(SplashScreenActivity.class.getName(), next(shadowOf(posted.get(0).contentIntent).getSavedIntent()));
    }

    @Test
    public void bootRestartsWhatTheSavedSettingsSay() {
        // With nothing saved, the boot broadcast starts no service. Once a default DataModel is
        // saved, boot starts ScreenFilterService and then MyService in that order, and it sets the
        // reminder alarm.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Phone.idle(100);
        assertNull(shadowOf(app()).getNextStartedService());

        DataUlti.saveData(app(), new DataModel());
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Phone.idle(100);
        assertEquals(ScreenFilterService.class.getName(), next(shadowOf(app()).getNextStartedService()));
        assertEquals(MyService.class.getName(), next(shadowOf(app()).getNextStartedService()));
        assertTrue(alarmFor(AlarmLearnDailyReceiver.class) != null);
    }

    @Test
    public void screenOnOpensTheLockScreenWhenSetAndScreenOffSetsTheAdAlarm() {
        // With khoaManHinh saved as true, SCREEN_ON reaches the Receiver that MyService registered
        // in onCreate and opens LockScreen.
        DataModel settings = new DataModel();
        settings.setKhoaManHinh(true);
        DataUlti.saveData(app(), settings);
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Phone.idle(100);
        assertEquals(LockScreen.class.getName(), next(shadowOf(app()).getNextStartedActivity()));

        // SCREEN_OFF sets an hourly alarm, and firing that alarm starts AdServices.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Phone.idle(100);
        assertEquals(AlarmManager.INTERVAL_HOUR, alarmFor(AdServices.class).interval);
        alarms().fireAlarm(alarmFor(AdServices.class));
        assertEquals(AdServices.class.getName(), next(shadowOf(app()).getNextStartedService()));

        // The same registered receiver sees khoaManHinh as false at the next SCREEN_ON and opens
        // nothing, so the setting is read again for each broadcast.
        settings.setKhoaManHinh(false);
        DataUlti.saveData(app(), settings);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Phone.idle(100);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // After destroy, no Receiver is left among the registered receivers, which shows that
        // onDestroy unregistered it.
        service.destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(app()).getRegisteredReceivers()) {
            assertFalse(registered.broadcastReceiver instanceof Receiver);
        }
    }

    @Test
    public void lockScreenShowsOverTheKeyguardUntilUnlocked() {
        // setup runs onCreate, which adds FLAG_SHOW_WHEN_LOCKED to the window. The unlock button
        // does nothing but finish the activity.
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        int flags = lock.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        lock.findViewById(R.id.btn_unlock).performClick();
        assertTrue(lock.isFinishing());
    }
}
