package com.selsalio.booster.speedbooster.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static String shownAfterTheAd(Intent intent) {
        assertNotNull(Constants.interstitialAd);
        Activity ad = Host.start(intent).get();
        Host.idle(2000);
        assertNull(Constants.interstitialAd);
        assertTrue(ad.isFinishing());
        return shadowOf(ad).getNextStartedActivity().getComponent().getClassName();
    }

    /** The gap between a view's bottom edge and the top of the given view, or of its parent's foot. */
    private static int gapAbove(View view, View below) {
        int foot = below == null ? ((View) view.getParent()).getHeight() : below.getTop();
        return foot - view.getBottom();
    }

    @Test
    public void settingsFromHomeGoThroughTheCachedInterstitial() {
        MainActivity home = Host.home().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.dummy_banner_container).getVisibility());
        assertEquals(16, gapAbove(home.findViewById(R.id.addbtn), home.findViewById(R.id.bannerAdLay)));

        home.findViewById(R.id.settinglay).performClick();
        Intent toAd = shadowOf(home).getNextStartedActivity();
        assertEquals(InterstitialAdsActivity.class.getName(), toAd.getComponent().getClassName());

        assertEquals(Setting.class.getName(), shownAfterTheAd(toAd));
    }

    @Test
    public void interstitialWithNoStateOpensHome() {
        Host.launch();
        Intent toAd = new Intent(Host.app(), InterstitialAdsActivity.class);
        assertEquals(MainActivity.class.getName(), shownAfterTheAd(toAd));
    }

    @Test
    public void offlineScreensHideTheBannerAndLoadNoAd() {
        Host.online(false);
        MainActivity home = Host.home().get();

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
        assertEquals(0, gapAbove(splash.splashBottomLay, null));

        splash.startButton.performClick();
        MainActivity home = (MainActivity) Host.next(splash).get();
        assertEquals(16, gapAbove(home.findViewById(R.id.addbtn), null));

        InstallappsList picker = Host.openPicker(home);
        assertEquals(16, gapAbove(picker.findViewById(R.id.addbtn), null));
    }
}
