/*
 * Drives the interstitial hand-off screen through Robolectric. Each test starts from the launcher
 * through Host, sends InterstitialAdsActivity an intent, advances the main looper's clock and then
 * checks which activity it starts and that it finishes. shownAfterTheAd is the shared path for the
 * case where an ad is cached, and it asserts that the cached ad gets used up. The other tests
 * cover no ad, an ad whose show fails, a recreation during the wait, and offline layouts where the
 * banner slot is hidden and the buttons stand at the screen's foot.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Starts the hand-off activity with the given intent, lets two seconds of looper time pass and
     * returns the class name of the activity it started. It requires an ad to be cached
     * beforehand, and it expects that shared field to be null afterwards and the activity to be
     * finishing.
     */
    private static String shownAfterTheAd(Intent intent) {
        assertNotNull(Constants.interstitialAd);
        // Host.start runs the full create, start and resume setup, so any delay the activity posts
        // is counted from here.
        Activity ad = Host.start(intent).get();
        // Two seconds of fake clock time is the span every test in this file allows before it
        // checks the hand-off.
        Host.idle(2000);
        assertNull(Constants.interstitialAd);
        assertTrue(ad.isFinishing());
        return shadowOf(ad).getNextStartedActivity().getComponent().getClassName();
    }

    /** The gap between a view's bottom edge and the top of the given view, or of its parent's foot. */
    private static int gapAbove(View view, View below) {
        // With no view below, the foot is the parent's height: a view whose bottom is 1184 in a
        // 1200-high parent has a gap of 16.
        int foot = below == null ? ((View) view.getParent()).getHeight() : below.getTop();
        return foot - view.getBottom();
    }

    @Test
    public void settingsFromHomeGoThroughTheCachedInterstitial() {
        MainActivity home = Host.home().get();
        // With a network, the real banner shows and its placeholder is gone, and the add button
        // must end 16 pixels above the top of the banner layout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.dummy_banner_container).getVisibility());
        assertEquals(16, gapAbove(home.findViewById(R.id.addbtn), home.findViewById(R.id.bannerAdLay)));

        // The settings bar goes through the interstitial activity rather than straight to Setting;
        // shownAfterTheAd then follows it on to Setting.
        home.findViewById(R.id.settinglay).performClick();
        Intent toAd = shadowOf(home).getNextStartedActivity();
        assertEquals(InterstitialAdsActivity.class.getName(), toAd.getComponent().getClassName());

        assertEquals(Setting.class.getName(), shownAfterTheAd(toAd));
    }

    @Test
    public void interstitialWithNoStateOpensHome() {
        // Launching first resets the static state; the intent carries no SaveStateOfReturnActivity
        // extra, and for that case the expected destination is the home screen.
        Host.launch();
        Intent toAd = new Intent(Host.app(), InterstitialAdsActivity.class);
        assertEquals(MainActivity.class.getName(), shownAfterTheAd(toAd));
    }

    @Test
    public void interstitialWithNoAdToShowStillHandsOn() {
        // Offline, no ad is cached, so with state 1 the activity must hand on to Setting and
        // finish without any looper time passing.
        Host.online(false);
        Host.launch();
        Intent toSettings = new Intent(Host.app(), InterstitialAdsActivity.class)
                .putExtra(Constants.SaveStateOfReturnActivity, 1);
        Activity noAd = Host.start(toSettings).get();
        assertTrue(noAd.isFinishing());
        assertEquals(Setting.class.getName(),
                shadowOf(noAd).getNextStartedActivity().getComponent().getClassName());

        // An InterstitialAd subclass that keeps the callback the activity registers and reports a
        // show failure from show(), so the failure path must still end at Setting.
        Constants.interstitialAd = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
            }
        };
        Activity failed = Host.start(toSettings).get();
        Host.idle(2000);
        assertTrue(failed.isFinishing());
        assertEquals(Setting.class.getName(),
                shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialRecreatedWhileWaitingShowsTheAdOnce() {
        Host.launch();
        ActivityController<? extends Activity> controller =
                Host.start(new Intent(Host.app(), InterstitialAdsActivity.class));
        // One second into the wait the activity is torn down and rebuilt; two more seconds then
        // let the rebuilt instance finish the wait.
        Host.idle(1000);
        controller.recreate();
        Host.idle(2000);

        // Only the rebuilt instance, from controller.get(), is checked for finishing and starting
        // MainActivity, and the cached ad must be used up.
        assertNull(Constants.interstitialAd);
        assertTrue(controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineScreensHideTheBannerAndLoadNoAd() {
        Host.online(false);
        MainActivity home = Host.home().get();

        // Offline, the banner layout is gone, no ad is cached, and the settings bar opens Setting
        // directly without the interstitial.
        assertEquals(View.GONE, home.findViewById(R.id.bannerAdLay).getVisibility());
        assertNull(Constants.interstitialAd);
        home.findViewById(R.id.settinglay).performClick();
        assertEquals(Setting.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheStartAndAddButtonsStandAtTheFoot() {
        Host.online(false);
        Splash splash = Host.launch().get();
        // Offline, the splash footer sits flush with its parent's bottom (gap 0), while the add
        // button keeps a gap of 16 on both home and the picker.
        assertEquals(0, gapAbove(splash.splashBottomLay, null));

        splash.startButton.performClick();
        MainActivity home = (MainActivity) Host.next(splash).get();
        assertEquals(16, gapAbove(home.findViewById(R.id.addbtn), null));

        InstallappsList picker = Host.openPicker(home);
        assertEquals(16, gapAbove(picker.findViewById(R.id.addbtn), null));
    }
}
