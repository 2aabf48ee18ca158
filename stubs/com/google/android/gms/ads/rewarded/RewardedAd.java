// Stand-in for the Google Mobile Ads SDK (see MobileAds): a loaded rewarded video, once shown, is
// watched to its end: it reports onUserEarnedReward, then onRewardedAdClosed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        Log.i(MobileAds.TAG, "load rewarded " + adUnitId);
        handler.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    /**
     * Rewards and closes on the next looper turn, loaded or not; the SDK plays the video and
     * rewards only when the user earns it.
     */
    public void show(Activity activity, RewardedAdCallback callback) {
        Log.i(MobileAds.TAG, "show rewarded " + adUnitId);
        loaded = false;
        handler.post(() -> {
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
    }
}
