/*
 * Stand-in for the Mobile Ads SDK's ad listener, which no registry serves. The stand-in ads never
 * load, so none of these is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
