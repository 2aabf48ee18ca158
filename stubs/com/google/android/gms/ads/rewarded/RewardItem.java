// Stand-in for the Google Mobile Ads SDK (see MobileAds): the reward of a watched video.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; the SDK's RewardItem gives getType() and getAmount().
 */
public class RewardItem {
}
