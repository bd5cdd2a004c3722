/*
 * Tests the settings screen and the exit dialog. openSettings reaches Setting from home with no
 * cached ad. Each row is checked by the intent it sends: rate and more apps as ACTION_VIEW of
 * string resources, and feedback as an ACTION_SEND mail. The about dialog opens and closes, back
 * returns home, and the native ad slot fills only online. Home's back button shows an exit dialog
 * whose rows open the same links or finish home.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Home, then the settings bar, with no interstitial cached. */
    private static Setting openSettings() {
        MainActivity home = Host.home().get();
        // Clearing the cached ad after home opens keeps the interstitial out of the way, so home
        // finishes and starts Setting directly.
        Constants.interstitialAd = null;
        home.findViewById(R.id.settinglay).performClick();
        assertTrue(home.isFinishing());
        return (Setting) Host.next(home).get();
    }

    private static void assertOpens(Activity from, String action, int url) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(action, sent.getAction());
        // The data string is compared with the text of the given string resource, not with the
        // resource id.
        assertEquals(from.getString(url), sent.getDataString());
    }

    @Test
    public void rowsSendTheirIntentsAndBackReturnsHome() {
        Host.online(false);
        Setting setting = openSettings();

        setting.findViewById(R.id.RateUslay).performClick();
        assertOpens(setting, Intent.ACTION_VIEW, R.string.app_url);
        setting.findViewById(R.id.moreappsLay).performClick();
        assertOpens(setting, Intent.ACTION_VIEW, R.string.more_apps_url);

        setting.findViewById(R.id.aboutuslay).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(R.id.dialogButton).performClick();
        assertFalse(about.isShowing());

        setting.findViewById(R.id.backlayout).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackSendsAMailOrToastsWithoutAMailApp() throws Exception {
        Host.online(false);
        Setting setting = openSettings();
        // checkActivities(true) makes startActivity fail when no activity resolves the intent,
        // which leads to the "Please Install app for email" toast on the first click.
        shadowOf(setting.getApplication()).checkActivities(true);

        setting.findViewById(R.id.feedbackLay).performClick();
        assertEquals("Please Install app for email", ShadowToast.getTextOfLatestToast());

        // Registering an activity for ACTION_SEND with type message/rfc822 gives the second click
        // a mail target it can resolve.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        PackageManager pm = setting.getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("message/rfc822");
        shadowOf(pm).addIntentFilterForActivity(mail, filter);
        setting.findViewById(R.id.feedbackLay).performClick();
        Intent sent = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(setting.getString(R.string.email), sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject is the verson string followed by the device model and Android release,
        // joined by a hyphen inside brackets.
        assertEquals(setting.getString(R.string.verson) + " [" + Build.MODEL + "-" + Build.VERSION.RELEASE + "]",
                sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void nativeAdFillsItsSlotOnlyOnline() {
        Host.online(false);
        Setting offline = openSettings();
        assertEquals(View.GONE, offline.findViewById(R.id.nativeContainerLay).getVisibility());
        assertEquals(0, ((FrameLayout) offline.findViewById(R.id.fl_adplaceholder)).getChildCount());

        // The second Setting opens online, so the native ad view is placed in fl_adplaceholder
        // with a non-empty headline and the placeholder container is hidden.
        Host.online(true);
        Setting online = openSettings();
        FrameLayout slot = online.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        TextView headline = slot.findViewById(R.id.ad_headline);
        assertFalse(headline.getText().toString().isEmpty());
        assertEquals(View.GONE, online.findViewById(R.id.native_dummy_container).getVisibility());
    }

    @Test
    public void exitDialogRatesShowsMoreAppsOrCloses() {
        MainActivity home = Host.home().get();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());

        exit.findViewById(R.id.freeapplay).performClick();
        assertOpens(home, Intent.ACTION_VIEW, R.string.more_apps_url);
        // Rating also dismisses the dialog, as the assertion after ratelay checks.
        exit.findViewById(R.id.ratelay).performClick();
        assertOpens(home, Intent.ACTION_VIEW, R.string.app_url);
        assertFalse(exit.isShowing());

        // A second back press shows a fresh dialog, where "not now" finishes home.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.notnowlay).performClick();
        assertTrue(home.isFinishing());
    }
}
