/*
 * Tests the boost flow from start to end. boost saves an app, taps it on home, checks the
 * BoostingActivity label and its first two icons from Splash.boostingList, then runs until the
 * activity finishes. Offline, the app's background process is expected to be killed and its launch
 * intent started directly. With a cached ad, the launch goes through the interstitial with state
 * 2. An app without a launch intent is killed but nothing is started.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    /** From the app's start: saves the app, taps it on the home screen, and lets the boost run. */
    private static BoostingActivity boost(String packageName, String title) {
        // Inserting the row before Host.home makes the app the first row on the home list, which
        // is position 0 tapped below.
        new DataBase(Host.app()).insertrow(title, packageName);
        MainActivity home = Host.home().get();
        Host.tap(home.findViewById(R.id.mainlist), 0);
        BoostingActivity boosting = (BoostingActivity) Host.next(home).get();
        assertEquals(title + " is boosting ...",
                ((TextView) boosting.findViewById(R.id.lodingtxt)).getText().toString());
        // settle sleeps 800 ms of real time and then advances the looper, so background icon work
        // can post its results before the icon checks.
        Host.settle(800);
        assertEquals(Splash.boostingList.get(0).getImage(), boosting.appImg1.getBackground());
        assertEquals(Splash.boostingList.get(1).getImage(), boosting.appImg2.getBackground());
        // Together with the earlier 800 ms, this gives seven seconds of looper time before the
        // activity must be finishing.
        Host.idle(6200);
        assertTrue(boosting.isFinishing());
        return boosting;
    }

    private static String killed() {
        // Robolectric's ActivityManager shadow records the package last passed to
        // killBackgroundProcesses, and this returns that package.
        ActivityManager am = (ActivityManager) Host.app().getSystemService(Context.ACTIVITY_SERVICE);
        return shadowOf(am).getBackgroundPackage();
    }

    @Test
    public void boostKillsBackgroundProcessesAndLaunchesTheApp() {
        Host.online(false);
        Host.installLaunchable("com.example.racer", "Racer");

        BoostingActivity boosting = boost("com.example.racer", "Racer");

        assertEquals("com.example.racer", killed());
        Intent launched = shadowOf(boosting).getNextStartedActivity();
        assertEquals("com.example.racer", launched.getComponent().getPackageName());
        assertTrue(launched.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void boostWithACachedAdLaunchesThroughTheInterstitial() {
        Host.installLaunchable("com.example.racer", "Racer");

        BoostingActivity boosting = boost("com.example.racer", "Racer");

        InterstitialAdsActivity ad = (InterstitialAdsActivity) Host.next(boosting).get();
        // The extra value 2 is the LaunchIntent case of SaveStateOfReturnActivity.
        assertEquals(2, ad.getIntent().getIntExtra(Constants.SaveStateOfReturnActivity, -1));
        Host.idle(2000);
        assertEquals("com.example.racer",
                shadowOf(ad).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void appWithNoLaunchIntentIsBoostedButNotLaunched() {
        Host.online(false);
        Host.install("com.example.service", "Service", false);

        BoostingActivity boosting = boost("com.example.service", "Service");

        assertEquals("com.example.service", killed());
        assertNull(shadowOf(boosting).getNextStartedActivity());
    }
}
