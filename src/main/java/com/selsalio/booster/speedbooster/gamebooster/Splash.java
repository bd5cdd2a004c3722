/*
 * Shows a fullscreen splash that keeps the screen on, and loads a banner and an interstitial
 * through Constants while online. It collects the installed non-system apps into the static
 * boostingList, then starts a background task that fills the static icons map. Meanwhile a chain
 * of delayed handler steps plays the intro animations. From about 6000 ms it polls until the icon
 * task sets goToNext, then reveals the bottom layout and pulses the start button. The start button
 * opens MainActivity and the policy row opens PrivacyWebView; back presses are ignored, and
 * onDestroy removes every pending handler step.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splash extends Activity implements View.OnClickListener {

    public static final int SPLASH_TIME_OUT = 3000;
    /**
     * Passed to loadInstalledApps, so packages flagged as system apps are skipped.
     */
    private static final boolean INCLUDE_SYSTEM_APPS = false;
    /**
     * Static map from package name to icon, filled by LoadIconsTask; it is replaced with a new map
     * on each run.
     */
    public static Map<String, Drawable> icons;
    /**
     * Static list read by other screens; each kept app is followed by a bubble entry, so it holds
     * twice as many entries as kept apps.
     */
    public static ArrayList<AppItem> boostingList = new ArrayList<AppItem>();

    private RelativeLayout mainLay;
    private ImageView fireImg, circleImage, boostImage;
    private TextView appLable, policyText, agreeText;
    Button startButton;
    LinearLayout policyLay, splashBottomLay;
    RelativeLayout bannerAdLay, dummyBannerContainer;
    LinearLayout adContainer;
    PackageInfo packageInfo;
    private AdView adview;
    Context context;

    /**
     * Created on the main thread with the activity, so every posted step below, including the
     * polling, runs on the UI thread.
     */
    private Handler handler = new Handler();
    private Animation bottomToTopAnim, rotationAnim, growFromMiddleAnim,
            fadeInAnim, heartAnim;
    /**
     * goToNext is set in onPostExecute and read by the poll, both on the UI thread, so plain
     * fields are enough; polling stops the poll once it succeeds.
     */
    boolean polling = true, goToNext = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.splash_screen);
        context = this;
        bannerAdLay = findViewById(R.id.bannerAdLay);
        dummyBannerContainer = findViewById(R.id.dummy_banner_container);

        if (Constants.isNetworkConnected(context)) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The interstitial is requested only when Constants does not already hold one, so
            // returning to this screen does not start a second load.
            if (Constants.interstitialAd == null) {
                Constants.forInterstitialLoad(context);
            }
            adview = findViewById(R.id.adView);

            adview.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The banner is shown, and the dummy hidden, only after a successful load; if
                    // the load fails, the placeholder stays.
                    adview.setVisibility(View.VISIBLE);
                    dummyBannerContainer.setVisibility(View.GONE);
                    super.onAdLoaded();
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adview.loadAd(adRequest);

        } else {
            bannerAdLay.setVisibility(View.GONE);
        }
        // Runs synchronously on the UI thread, so boostingList is complete before its snapshot is
        // handed to the icon task.
        loadInstalledApps(INCLUDE_SYSTEM_APPS);
        // toArray passes a copy, so later changes to boostingList do not alter the task's input.
        new LoadIconsTask().execute(boostingList.toArray(new AppItem[]{}));
        mainLay = findViewById(R.id.mainLay);
        fireImg = findViewById(R.id.fireImg);
        circleImage = findViewById(R.id.circleImage);
        boostImage = findViewById(R.id.boostImage);
        splashBottomLay = findViewById(R.id.splashBottomLay);
        policyLay = findViewById(R.id.policyLay);
        startButton = findViewById(R.id.startButton);
        policyText = findViewById(R.id.policyText);
        agreeText = findViewById(R.id.agreeText);
        appLable = findViewById(R.id.textView);
        appLable.setTypeface(MyApplication.RobotoRegular);
        policyText.setTypeface(MyApplication.RobotoRegular);
        agreeText.setTypeface(MyApplication.RobotoRegular);
        policyLay.setOnClickListener(this);
        startButton.setOnClickListener(this);
        bottomToTopAnim = AnimationUtils.loadAnimation(Splash.this,
                R.anim.bottomtotop);
        rotationAnim = AnimationUtils
                .loadAnimation(Splash.this, R.anim.rotate);
        growFromMiddleAnim = AnimationUtils.loadAnimation(Splash.this,
                R.anim.grow_from_middle);
        fadeInAnim = AnimationUtils.loadAnimation(Splash.this, R.anim.fade_in);
        // The delays below start counting when onCreate runs: the main layout slides up at 500 ms,
        // and the fire image fades in at 700 ms and out at 2900 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainLay.startAnimation(bottomToTopAnim);
                mainLay.setVisibility(View.VISIBLE);
            }

        }, 500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(Splash.this,
                        R.anim.fade_in);
                fireImg.setVisibility(View.VISIBLE);
                fireImg.startAnimation(anim);
            }

        }, 700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(Splash.this,
                        R.anim.fade_out);
                // The view is hidden before fade_out starts; a ViewGroup still draws a child while
                // it has an animation, so the image fades and then stays hidden.
                fireImg.setVisibility(View.INVISIBLE);
                fireImg.startAnimation(anim);
            }

        }, 2900);
        // Nested delays are measured from when their parent step runs: rotation starts at 2700 ms,
        // stops at 2700+1600=4300 ms, the boost image is cleared at 4800 ms, and the first poll
        // runs at 6000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                circleImage.startAnimation(rotationAnim);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotationAnim.cancel();
                        circleImage.clearAnimation();
                        boostImage.startAnimation(growFromMiddleAnim);
                        boostImage.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boostImage.clearAnimation();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Wait for the icons to finish loading without blocking the UI thread
                                        if (polling) {
                                            // Polls every 100 ms until LoadIconsTask has finished.
                                            // Setting polling to false stops it, so the
                                            // bottom layout and heartbeat appear only once.
                                            if (goToNext) {
                                                polling = false;
                                                splashBottomLay.setVisibility(View.VISIBLE);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        heartAnim = AnimationUtils.loadAnimation(Splash.this, R.anim.heartbeat);
                                                        // A repeat count of 10 plays the heartbeat 11 times
                                                        // at 150 ms each, about 1650 ms of pulsing.
                                                        heartAnim.setRepeatCount(10);
                                                        heartAnim.setDuration(150);
                                                        startButton.startAnimation(heartAnim);
                                                    }

                                                }, 50);
                                            } else {
                                                // Reposts this same runnable, so the check repeats
                                                // every 100 ms until the icon task reports
                                                // completion.
                                                handler.postDelayed(this, 100);
                                            }
                                        }
                                    }

                                }, 1200);
                            }

                        }, 500);
                    }

                }, 1600);
            }

        }, 2700);

    }

    /**
     * Walks every installed package. It skips system apps unless includeSysApps is true, the
     * package named by the ignore_url resource, and any package for which Constants.contain on
     * MainAdaptar.mainlist returns 1. Each remaining package adds an entry with its label and
     * package name, followed by a bubble entry; e.g. 3 kept apps give 6 entries.
     */
    private void loadInstalledApps(boolean includeSysApps) {
        boostingList.clear();
        // Object which provide access to package manager
        PackageManager packageManager = getPackageManager();
        // List which hold information about packages
        List<PackageInfo> packList = packageManager.getInstalledPackages(0);
        // Pick all the apps information to app list
        for (int i = 0; i < packList.size(); i++) {
            try {
                // The current package is kept in the packageInfo field rather than in a local.
                packageInfo = packList.get(i);
                // Check system apps
                if (!includeSysApps
                        && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    continue;
                }
                AppItem appItem = new AppItem();
                appItem.setTitle(packageInfo.applicationInfo.loadLabel(
                        packageManager).toString());
                appItem.setPackege(packageInfo.packageName);

                int contain = Constants.contain(MainAdaptar.mainlist, packageInfo.packageName);

                if (!packageInfo.packageName.equals(getResources().getString(R.string.ignore_url))) {
                    if (contain != 1) {
                        boostingList.add(appItem);
                        // The bubble entry carries the white bubble image and an empty package
                        // name instead of a real app.
                        appItem = new AppItem();
                        appItem.setImage(getResources().getDrawable(
                                R.drawable.white_bubble));
                        appItem.setPackege("");
                        boostingList.add(appItem);
                    }
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Looks up each entry's icon on a background thread and signals completion to the splash's
     * poll through onPostExecute.
     */
    private class LoadIconsTask extends AsyncTask<AppItem, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(AppItem... params) {
            // The new map is published before it is filled, so code reading icons while the task
            // runs sees a partly filled map.
            icons = new HashMap<String, Drawable>();
            Drawable icon;
            PackageManager manager = getApplicationContext()
                    .getPackageManager();
            for (AppItem item : params) {
                String packageName = item.getPackege();
                icon = null;
                try {
                    icon = manager.getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // A failed lookup stores null, so every package passed in gets a key; the bubble
                // entries all share one key.
                icons.put(item.getPackege(), icon);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after all lookups; the poll notices within 100 ms and reveals
            // the start controls.
            goToNext = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The intro's pending steps and the polling end with the screen.
        handler.removeCallbacksAndMessages(null);
        // System.gc() only requests a collection; the runtime may ignore it.
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.policyLay:
                // The privacy page opens only when connected, otherwise a custom toast is shown.
                if (isWifiOrMobileConnected()) {
                    startActivity(new Intent(Splash.this, PrivacyWebView.class));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                } else {
                    noInternetToast();
                }
                break;
            case R.id.startButton:
                startActivity(new Intent(Splash.this, MainActivity.class));
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                // Finishing removes the splash from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when there is an active network, it is Wi-Fi or mobile, and it is
     * connected; other network types return false. The single | evaluates both comparisons but
     * gives the same result as ||.
     */
    private boolean isWifiOrMobileConnected() {
        ConnectivityManager conMan = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMan.getActiveNetworkInfo();
        if (netInfo != null
                && (netInfo.getType() == ConnectivityManager.TYPE_WIFI | netInfo
                .getType() == ConnectivityManager.TYPE_MOBILE)
                && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
    private void noInternetToast() {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.internet_toast_layut,
                findViewById(R.id.toast_layout_root));
        Toast toast = new Toast(getApplicationContext());
        // Places the toast at the bottom with a 150-pixel vertical offset.
        toast.setGravity(Gravity.BOTTOM, 0, 150);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
