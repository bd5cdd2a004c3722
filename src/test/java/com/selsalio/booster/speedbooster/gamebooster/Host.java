package com.selsalio.booster.speedbooster.gamebooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Does the host's part in the tests: starts the app the way Android does, from the manifest's
 * launcher activity, starts each activity that a screen asks for, and passes on touches.
 */
final class Host {
    static final String PACKAGE = "com.selsalio.booster.speedbooster.gamebooster";

    private Host() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Wi-Fi connected (true) or no network at all (false). */
    static void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts the launcher activity and plays its intro until the Start button shows. */
    static ActivityController<Splash> launch() {
        freshProcess();
        Intent main = app().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        @SuppressWarnings("unchecked")
        ActivityController<Splash> splash = (ActivityController<Splash>) start(main);
        for (int i = 0; i < 100 && splash.get().splashBottomLay.getVisibility() != View.VISIBLE; i++) {
            idle(100);
        }
        return splash;
    }

    /** The app's static state as a new process has it: the tests share one class loader. */
    private static void freshProcess() {
        MainAdaptar.mainlist = new ArrayList<>();
        MainAdaptar.chk = 0;
        MainActivity.selectedCount = 0;
        InstallappsList.checkedCount = 0;
        Splash.boostingList = new ArrayList<>();
        Splash.icons = null;
        Constants.interstitialAd = null;
    }

    /** The launcher, then Start: the home screen. */
    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> home() {
        Splash splash = launch().get();
        splash.startButton.performClick();
        return (ActivityController<MainActivity>) next(splash);
    }

    /** The home screen's add button: the picker. */
    static InstallappsList openPicker(MainActivity home) {
        home.findViewById(R.id.addbtn).performClick();
        return (InstallappsList) next(home).get();
    }

    /** Starts the activity that the given one asked for last, or returns null. */
    static ActivityController<? extends Activity> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for a background thread's work, then runs what it posted. */
    static void settle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle(millis);
    }

    /** Installs a user app, or a system app with FLAG_SYSTEM. */
    static PackageInfo install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app().getPackageManager()).installPackage(info);
        shadowOf(app().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
        return info;
    }

    /** Installs a user app with a launcher activity, so that it has a launch intent. */
    static void installLaunchable(String packageName, String label) {
        install(packageName, label, false);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        PackageManager pm = app().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    static void tap(RecyclerView list, int position) {
        touch(list, position, 0);
    }

    /** Holds the row down past the long-press time, then lets the screen's delayed step run. */
    static void longPress(RecyclerView list, int position) {
        touch(list, position, 600);
        settle(1000);
    }

    private static void touch(RecyclerView list, int position, long holdMillis) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(holdMillis);
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }
}
