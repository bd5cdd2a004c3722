package com.selsalio.booster.speedbooster.gamebooster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Shows the cached interstitial ad, then moves on to the screen chosen by the launching intent.
 */
public class InterstitialAdsActivity extends Activity {

    Context context;

    private int returnState;
    public static Intent LaunchIntent;
    Handler handler = new Handler();
    private RelativeLayout mainProgressLay;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);

        context = this;

        mainProgressLay = findViewById(R.id.mainProgressLay);
        progressBar = findViewById(R.id.progressBar);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a missing extra sends the user to
            // MainActivity.
            returnState = extras.getInt(Constants.SaveStateOfReturnActivity);
        }

        try {
            if (Constants.interstitialAd != null) {
                Constants.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        switchActivity();
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        switchActivity();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Keeps the loading overlay visible until the ad is actually on screen.
                        mainProgressLay.setVisibility(View.GONE);

                        // The shown ad is cleared so it cannot be shown again. The next screen
                        // that needs one must load a new ad.
                        Constants.interstitialAd = null;

                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                        super.onAdShowedFullScreenContent();
                    }
                });

                // Shows the ad after a 2000 ms delay. It reads the static field again at run time,
                // not at the moment of posting.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Constants.interstitialAd.show(InterstitialAdsActivity.this);
                    }
                }, 2000);

            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

                // This branch starts loading an ad for a later screen and moves on at once.
                Constants.forInterstitialLoad(context);
                switchActivity();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * returnState 0 opens MainActivity, 1 opens Setting, and 2 fires LaunchIntent. Any other value
     * starts nothing and leaves this screen open.
     */
    public void switchActivity() {
        if (returnState == 0) {
            startActivity(new Intent(InterstitialAdsActivity.this, MainActivity.class));
            finish();
        } else if (returnState == 1) {
            startActivity(new Intent(InterstitialAdsActivity.this, Setting.class));
            finish();
        } else if (returnState == 2) {
            // LaunchIntent is static and must be set by the caller before this screen is opened
            // with returnState 2.
            context.startActivity(LaunchIntent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A screen that goes before its delayed show leaves the ad to the next one.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
