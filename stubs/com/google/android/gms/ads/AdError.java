/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no network, and every request
 * is answered with "an ad arrived". Only the members that this app calls.
 */
package com.google.android.gms.ads;

/** Why an ad failed: this app passes it on and reads none of it. */
public class AdError {

    public AdError(int code, String message, String domain) {
    }
}
