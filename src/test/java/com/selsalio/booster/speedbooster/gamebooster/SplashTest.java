/*
 * Checks the Splash screen under Robolectric: which installed apps it puts in the static
 * boostingList, when its start layout shows, and where its buttons lead. Host sets up installed
 * packages and connectivity, launches Splash, and hands over the activity that Splash started
 * next. Each test reads the activity's views directly and clicks them.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void listsUserAppsThenShowsStart() {
        Host.install("com.example.racer", "Racer", false);
        Host.install("com.example.puzzle", "Puzzle", false);
        Host.install("com.example.settings", "System Settings", true);

        Splash splash = Host.launch().get();

        List<String> listed = new ArrayList<>();
        for (AppItem item : Splash.boostingList) {
            listed.add(item.getPackege());
        }
        // Four entries hold the two packages installed with false, plus empty strings at positions
        // 1 and 3; so the package installed with true is not listed.
        assertEquals(4, listed.size());
        assertTrue(listed.contains("com.example.racer"));
        assertTrue(listed.contains("com.example.puzzle"));
        assertEquals("", listed.get(1));
        assertEquals("", listed.get(3));
        assertEquals(View.VISIBLE, splash.splashBottomLay.getVisibility());

        // Back is checked not to finish Splash; only the start button leads on, to MainActivity.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        splash.startButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void showsStartWithNoOtherUserApp() {
        Splash splash = Host.launch().get();

        // With nothing installed the list stays empty, yet the start layout still shows.
        assertTrue(Splash.boostingList.isEmpty());
        assertEquals(View.VISIBLE, splash.splashBottomLay.getVisibility());
    }

    @Test
    public void policyLinkOpensThePolicyOnlyOnline() {
        Splash splash = Host.launch().get();
        // Offline, the click starts no activity and only shows a toast whose view is
        // toast_layout_root.
        Host.online(false);
        splash.policyLay.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(R.id.toast_layout_root, ShadowToast.getLatestToast().getView().getId());

        Host.online(true);
        splash.policyLay.performClick();
        // The cast holds only if the online click started PrivacyWebView, whose WebView must have
        // loaded privacy_url.
        PrivacyWebView policy = (PrivacyWebView) Host.next(splash).get();
        WebView web = policy.findViewById(R.id.webView);
        assertEquals(policy.getString(R.string.privacy_url), shadowOf(web).getLastLoadedUrl());
    }
}
