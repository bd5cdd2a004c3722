/*
 * Launches the app the way Android would and checks that the application class set up its
 * typefaces and that the splash footer shows after the intro; the println only reports the label,
 * button and policy texts.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher, as the README's start command does, and prints what the
 * splash screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromTheLauncher() {
        Splash splash = Host.launch().get();

        // MyApplication.onCreate sets this value, so a non-null value shows that the application
        // class from the manifest was run.
        assertNotNull(MyApplication.RobotoRegular);
        assertEquals(View.VISIBLE, splash.splashBottomLay.getVisibility());
        TextView label = splash.findViewById(R.id.textView);
        TextView policy = splash.findViewById(R.id.policyText);
        System.out.println("Started " + splash.getClass().getSimpleName() + " with "
                + splash.getApplication().getClass().getSimpleName() + ": \"" + label.getText()
                + "\", button \"" + splash.startButton.getText() + "\", link \"" + policy.getText() + "\"");
    }
}
