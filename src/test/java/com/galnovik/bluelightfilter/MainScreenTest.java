/*
 * Exercises MainActivity's controls and checks each one against several records: the settings
 * saved through DataUlti, the service the shadow application recorded as started or stopped, the
 * latest toast or dialog, and the alarms that were set. Each test opens a fresh main screen
 * through Phone.openMain. The helpers read the saved settings, read a text view's text, and run a
 * drawer menu item by id the same way a tap on the NavigationView would.
 */
package com.galnovik.bluelightfilter;

import static com.galnovik.bluelightfilter.Phone.app;
import static com.galnovik.bluelightfilter.Phone.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galnovik.bluelightfilter.Activity.HelpActivity;
import com.galnovik.bluelightfilter.Activity.MainActivity;
import com.galnovik.bluelightfilter.Activity.RemoveAdsActivity;
import com.galnovik.bluelightfilter.Activity.SettingActivity;
import com.galnovik.bluelightfilter.Model.DataModel;
import com.galnovik.bluelightfilter.Model.FilterColor;
import com.galnovik.bluelightfilter.Services.ScreenFilterService;
import com.galnovik.bluelightfilter.Ulti.DataUlti;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Settings are read back from storage rather than from the activity, so each assertion proves
     * the change was actually saved.
     */
    private static DataModel saved() {
        return DataUlti.getData(app());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * performIdentifierAction runs the same handler as tapping the drawer item, without the drawer
     * having to be open.
     */
    private static void navigate(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void toolbarAndDrawerSwitchesTurnTheFilterOnAndOffInStep() {
        // The toolbar switch and the first drawer item's switch both start checked. Toggling
        // either one must move the other, the saved trangthai and the service together.
        MainActivity main = Phone.openMain();
        Switch bar = (Switch) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_turnoff).getActionView().findViewById(R.id.switch_actionbar);
        Switch drawer = (Switch) ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .getItem(0).getActionView().findViewById(R.id.drawer_switch);
        assertTrue(bar.isChecked() && drawer.isChecked());

        // Switching off saves trangthai 0, stops ScreenFilterService and shows a dialog.
        bar.setChecked(false);
        assertFalse(drawer.isChecked());
        assertEquals(0, saved().getTrangthai());
        assertEquals(ScreenFilterService.class.getName(), next(shadowOf(app()).getNextStoppedService()));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ad.dismiss();
        // The started-service record is cleared so that the next lookup sees only the start caused
        // by the drawer switch.
        shadowOf(app()).clearStartedServices();
        drawer.setChecked(true);
        assertTrue(bar.isChecked());
        // Switching back on saves trangthai 1, starts ScreenFilterService and again shows a
        // dialog.
        assertEquals(1, saved().getTrangthai());
        assertEquals(ScreenFilterService.class.getName(), next(shadowOf(app()).getNextStartedService()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With true saved under "key", the next switch-off shows no dialog.
        DataUlti.saveObject(app(), "key", "key", true);
        // reset drops the earlier dialogs, so getLatestDialog returns null unless this toggle
        // shows a new one.
        ShadowDialog.reset();
        drawer.setChecked(false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void colourModeSetsItsIconTemperatureAndOverlayColour() {
        MainActivity main = Phone.openMain();
        // Choosing mode 2 does several things: it shows 2000K, gives its own icon the pressed
        // drawable while mode 0's icon stays normal, saves mode 2 together with its colour, and
        // toasts binh_minh.
        main.findViewById(R.id.image_color_2).performClick();
        assertEquals("2000K", text(main, R.id.text_temp_value));
        ImageView dawn = (ImageView) main.findViewById(R.id.image_color_2);
        assertEquals(R.drawable.ic_color_2_pressed, shadowOf(dawn.getDrawable()).getCreatedFromResId());
        ImageView night = (ImageView) main.findViewById(R.id.image_color_0);
        assertEquals(R.drawable.ic_color_def_normal, shadowOf(night.getDrawable()).getCreatedFromResId());
        FilterColor colour = DataUlti.getColor(app());
        assertEquals(255, colour.getR());
        assertEquals(137, colour.getG());
        assertEquals(14, colour.getB());
        assertEquals(2, saved().getMode());
        assertEquals(app().getString(R.string.binh_minh), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void intensityAndDimBarsShowTheirPercentAndAreSaved() {
        MainActivity main = Phone.openMain();
        ((SeekBar) main.findViewById(R.id.bar_cuongdo)).setProgress(40);
        assertEquals("40%", text(main, R.id.text_cuongdo));
        assertEquals(40, saved().getCuongDo());
        ((SeekBar) main.findViewById(R.id.bar_domo)).setProgress(30);
        assertEquals("30%", text(main, R.id.text_domo));
        assertEquals(30, saved().getDoMo());
        assertEquals(30, DataUlti.getColor(app()).getA());
    }

    @Test
    public void pauseStopsTheFilterForOneMinute() {
        MainActivity main = Phone.openMain();
        TextView pause = (TextView) main.findViewById(R.id.text_tamdung);
        // Pausing stops ScreenFilterService and makes the pause text unclickable for the rest of
        // the countdown.
        pause.performClick();
        assertEquals(ScreenFilterService.class.getName(), next(shadowOf(app()).getNextStoppedService()));
        assertFalse(pause.isClickable());
        shadowOf(app()).clearStartedServices();
        // After 30 s the text is the con_bao_nhieu_giay format filled with 30, and nothing has
        // restarted yet.
        Phone.idle(30000);
        assertEquals(String.format(app().getString(R.string.con_bao_nhieu_giay), 30L), pause.getText().toString());
        assertNull(shadowOf(app()).getNextStartedService());
        // Another 31 s passes the one-minute mark at 61 s: the filter restarts, the text goes back
        // to tam_dung_mot_phut and becomes clickable again.
        Phone.idle(31000);
        assertEquals(ScreenFilterService.class.getName(), next(shadowOf(app()).getNextStartedService()));
        assertEquals(app().getString(R.string.tam_dung_mot_phut), pause.getText().toString());
        assertTrue(pause.isClickable());

        // The drawer's pause item also stops the service and toasts tam_dung. Choosing stop during
        // that pause must cancel the restart, so after 61 s nothing starts and trangthai stays 0.
        navigate(main, R.id.nav_pause);
        assertEquals(ScreenFilterService.class.getName(), next(shadowOf(app()).getNextStoppedService()));
        assertEquals(app().getString(R.string.tam_dung), ShadowToast.getTextOfLatestToast());
        navigate(main, R.id.nav_stop);
        shadowOf(app()).clearStartedServices();
        Phone.idle(61000);
        assertNull(shadowOf(app()).getNextStartedService());
        assertEquals(0, saved().getTrangthai());
    }

    @Test
    public void timerStartsTheFilterAtTheChosenTimeEveryDay() {
        MainActivity main = Phone.openMain();
        // Picking 6:05 sets the label through hen_vao_luc and toasts da_hen_vao_luc. The value is
        // saved as "6:5", with no zero padding.
        main.findViewById(R.id.text_thoigian).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(String.format(app().getString(R.string.hen_vao_luc), 6, 5), text(main, R.id.text_thoigian));
        assertEquals("6:5", saved().getThoiGian());
        assertEquals(String.format(app().getString(R.string.da_hen_vao_luc), "6:5"), ShadowToast.getTextOfLatestToast());

        // The alarm is a service PendingIntent that repeats every INTERVAL_DAY. Its trigger falls
        // at 6:05 and lies after now but within one day, so if 6:05 has already passed today it
        // must be tomorrow.
        ShadowAlarmManager.ScheduledAlarm daily = Phone.alarmFor(ScreenFilterService.class);
        assertTrue(shadowOf(daily.operation).isServiceIntent());
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(daily.triggerAtTime);
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertTrue(daily.triggerAtTime > System.currentTimeMillis());
        assertTrue(daily.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        shadowOf(app()).clearStartedServices();
        // Firing the daily alarm starts ScreenFilterService.
        Phone.alarms().fireAlarm(daily);
        assertEquals(ScreenFilterService.class.getName(), next(shadowOf(app()).getNextStartedService()));

        ((Switch) main.findViewById(R.id.switch_hengio)).setChecked(false);
        // Turning switch_hengio off is saved as hengio false.
        assertFalse(saved().isHengio());
    }

    @Test
    public void drawerItemsStopOpenScreensShareAndExit() {
        MainActivity main = Phone.openMain();
        // Stop saves trangthai 0 and toasts da_dung_lai. The activity record is then cleared, so
        // each later lookup sees only the screen opened by that item.
        navigate(main, R.id.nav_stop);
        assertEquals(0, saved().getTrangthai());
        assertEquals(app().getString(R.string.da_dung_lai), ShadowToast.getTextOfLatestToast());
        shadowOf(app()).clearNextStartedActivities();
        navigate(main, R.id.nav_remove_ad);
        assertEquals(RemoveAdsActivity.class.getName(), next(shadowOf(app()).getNextStartedActivity()));
        navigate(main, R.id.nav_setting);
        assertEquals(SettingActivity.class.getName(), next(shadowOf(app()).getNextStartedActivity()));
        // Help is reachable from both the drawer and image_help, and each opens HelpActivity.
        navigate(main, R.id.nav_help);
        assertEquals(HelpActivity.class.getName(), next(shadowOf(app()).getNextStartedActivity()));
        main.findViewById(R.id.image_help).performClick();
        assertEquals(HelpActivity.class.getName(), next(shadowOf(app()).getNextStartedActivity()));
        // Share starts a chooser that wraps an intent whose EXTRA_TEXT is noi_dung_chia_se. That
        // is why the chooser is read straight from the record rather than through next.
        navigate(main, R.id.nav_share);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app().getString(R.string.noi_dung_chia_se), share.getStringExtra(Intent.EXTRA_TEXT));
        // The exit item finishes the main activity.
        navigate(main, R.id.nav_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerLoadsOnlyOnlineAfterTheFirstRunAndUnbought() {
        // In the default state the banner is visible and holds one child view.
        AdView banner = (AdView) Phone.openMain().findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        // With false saved under "key", the banner is hidden.
        DataUlti.saveObject(app(), "key", "key", false);
        assertEquals(View.GONE, Phone.openMain().findViewById(R.id.adView).getVisibility());

        // With no active network, NetworkUtils reports offline because the active network info is
        // null. Together with null under "key", this hides the banner too.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DataUlti.saveObject(app(), "key", "key", null);
        assertEquals(View.GONE, Phone.openMain().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backEndsTheFirstRunAndGoesHome() {
        // After Phone.launch, a main screen built directly adds no child to the banner. Back then
        // saves isFirstRun as false and starts an intent in the home category.
        Phone.launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((AdView) main.findViewById(R.id.adView)).getChildCount());
        main.onBackPressed();
        assertFalse(saved().isFirstRun());
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
