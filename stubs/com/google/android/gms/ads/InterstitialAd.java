/*
 * Stand-in for the ad SDK's full-screen ad. There is no ad to show, so show() reports the ad
 * closed at once through its listener.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
    private final AdListener listener;

    public InterstitialAd(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The SDK's show() displays an ad already loaded and calls onAdClosed only after the user
        // dismisses it.
        listener.onAdClosed();
    }
}
