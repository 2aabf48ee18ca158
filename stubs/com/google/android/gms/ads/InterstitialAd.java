// Stand-in for the Google Mobile Ads SDK (see MobileAds): a loaded interstitial, once shown, is
// closed at once and reports onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "load interstitial " + adUnitId);
        handler.post(() -> {
            loaded = true;
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /**
     * Calls onAdClosed at once, loaded or not; the SDK shows a full-screen ad and calls onAdClosed
     * only when the user closes it.
     */
    public void show() {
        Log.i(MobileAds.TAG, "show interstitial " + adUnitId);
        loaded = false;
        if (adListener != null) adListener.onAdClosed();
    }
}
