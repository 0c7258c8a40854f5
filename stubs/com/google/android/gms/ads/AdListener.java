// STAND-IN for play-services-ads' com.google.android.gms.ads.AdListener (play-services-ads is not
// served here): the callbacks of an ad view, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
