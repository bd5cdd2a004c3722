/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no network, and every request
 * is answered with "an ad arrived". Only the members that this app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
