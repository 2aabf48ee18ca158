// Stand-in for the Google Mobile Ads SDK (see MobileAds): the events of a banner or interstitial.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdOpened and onAdClicked.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
