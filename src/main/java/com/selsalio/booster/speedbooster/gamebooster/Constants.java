package com.selsalio.booster.speedbooster.gamebooster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * Shared helpers: the network check, the cached interstitial ad, the list lookup and the native
 * ad view.
 */
public class Constants {

    /** Intent extra for InterstitialAdsActivity: 0 home, 1 settings, 2 LaunchIntent. */
    public static final String SaveStateOfReturnActivity = "SaveStateOfReturnActivity";

    /** The loaded interstitial, or null; InterstitialAdsActivity clears it once shown. */
    public static InterstitialAd interstitialAd;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Loads one interstitial and caches it in interstitialAd; a failed load leaves it null.
     */
    public static void forInterstitialLoad(Context context) {
        InterstitialAd.load(context, context.getString(R.string.interstitial_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Returns 1 when an item of the list has that package name, else 0.
     */
    public static int contain(ArrayList<AppItem> list, String packege) {
        for (AppItem item : list) {
            if (packege.equals(item.getPackege())) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Shows the ad's headline, body and call to action in the ad_unified view and hands the ad
     * to it.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }
}
