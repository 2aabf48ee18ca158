// Stand-in for the Google Mobile Ads SDK (see MobileAds): the banner view of a layout; it shows
// only its layout background.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports onAdLoaded on a later looper turn; the SDK fetches the banner over the
     * network and can call onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "load banner");
        handler.post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void resume() {
        Log.i(MobileAds.TAG, "resume banner");
    }

    public void destroy() {
        Log.i(MobileAds.TAG, "destroy banner");
        handler.removeCallbacksAndMessages(null);
    }
}
