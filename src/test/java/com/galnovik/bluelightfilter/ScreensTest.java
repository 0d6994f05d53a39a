/*
 * Drives the settings, help and remove-ads screens the way a user reaches them, through the main
 * screen's navigation drawer after a normal launch. Phone opens the main screen, a drawer item is
 * pressed, and the activity started by that press is built from the recorded intent. Checks then
 * read stored data, toasts, dialogs and further recorded intents, so each step depends on the
 * screen before it having started the next one.
 */
package com.galnovik.bluelightfilter;

import static com.galnovik.bluelightfilter.Phone.app;
import static com.galnovik.bluelightfilter.Phone.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.Switch;

import com.galnovik.bluelightfilter.Activity.HelpActivity;
import com.galnovik.bluelightfilter.Activity.MainActivity;
import com.galnovik.bluelightfilter.Activity.RemoveAdsActivity;
import com.galnovik.bluelightfilter.Activity.SettingActivity;
import com.galnovik.bluelightfilter.Ulti.DataUlti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Pressing the menu item only records a start intent under Robolectric, so the screen is built
     * here from that intent to bring it to life.
     */
    private static <T extends android.app.Activity> T openFromDrawer(MainActivity main, int item, Class<T> screen) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return Robolectric.buildActivity(screen, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void helpLeadsOnToTheMainScreenOnAFirstRunAndBackToItLater() {
        // No data is saved first, so this launch is a first run: after the splash's 2 s wait it
        // opens the help screen.
        Phone.launch();
        Phone.idle(2000);
        HelpActivity first = Robolectric.buildActivity(HelpActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        // On a first run the start button goes on to the main screen and closes help.
        first.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), next(shadowOf(app()).getNextStartedActivity()));
        assertTrue(first.isFinishing());

        HelpActivity later = openFromDrawer(Phone.openMain(), R.id.nav_help, HelpActivity.class);
        // Marks help as opened over another screen, as it is when reached from the drawer; the
        // button then only closes it and starts nothing.
        shadowOf(later).setIsTaskRoot(false);
        later.findViewById(R.id.btn_start).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(later.isFinishing());
    }

    @Test
    public void settingsSaveTheirSwitchesAndSendFeedbackByEmail() {
        SettingActivity settings = openFromDrawer(Phone.openMain(), R.id.nav_setting, SettingActivity.class);
        // Opening settings shows a dialog at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((Switch) settings.findViewById(R.id.switch_thongbao)).setChecked(false);
        assertFalse(DataUlti.getData(app()).isThongBao());
        ((Switch) settings.findViewById(R.id.switch_ad)).setChecked(false);
        assertFalse(DataUlti.getData(app()).isQuangCao());

        settings.findViewById(R.id.text_phanhoi).performClick();
        // Feedback starts a chooser, so the email intent is read from the chooser's EXTRA_INTENT.
        Intent mail = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{app().getString(R.string.email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // From here a start intent that no installed activity handles throws, as on a phone
        // without an email app; the screen catches that and shows the "no app" toast instead.
        shadowOf(app()).checkActivities(true);
        settings.findViewById(R.id.text_phanhoi).performClick();
        assertEquals(app().getString(R.string.khong_co_ung_dung), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeAdsPurchaseEndsUnpaidWithoutTheStore() {
        RemoveAdsActivity removeAds = openFromDrawer(Phone.openMain(), R.id.nav_remove_ad, RemoveAdsActivity.class);
        // Gives the screen time to set up before and after the purchase click.
        Phone.idle(1000);
        removeAds.findViewById(R.id.remove_ad).performClick();
        Phone.idle(1000);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // A failed purchase stores nothing under the "key" entry.
        assertNull(DataUlti.getSavedObject(app(), "key", "key", Boolean.class));
    }
}
