/*
 * Stand-in for the ad SDK's ad listener base class. There is no ad service here: every callback
 * does nothing until a subclass overrides it.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
