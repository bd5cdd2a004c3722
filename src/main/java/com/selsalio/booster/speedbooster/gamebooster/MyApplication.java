package com.selsalio.booster.speedbooster.gamebooster;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Holds the typefaces that every screen sets on its texts: Roboto, Android's system sans-serif.
 */
public class MyApplication extends Application {

    public static Typeface RobotoRegular;
    public static Typeface RobotoBold;

    @Override
    public void onCreate() {
        super.onCreate();
        RobotoRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        RobotoBold = Typeface.create("sans-serif", Typeface.BOLD);
    }
}
