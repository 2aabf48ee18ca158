// Stand-in for the Google Mobile Ads SDK, which no registry serves. There is no ad network here:
// every load succeeds and is reported later on the main looper, and each load and show is written
// to the log under TAG, so a run can see it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static final String TAG = "Ads";

    /**
     * Only logs; the SDK sets up its ad services here.
     */
    public static void initialize(Context context, String appId) {
        Log.i(TAG, "initialize " + appId);
    }
}
