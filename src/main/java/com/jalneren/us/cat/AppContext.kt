/*
 * Application setup that loads an interstitial ad and shows it when the app comes back to the
 * foreground. onCreate initializes the ads SDK, prepares the ad and registers lifecycle callbacks.
 * The callbacks count started activities and set the background flag when the count drops to zero.
 * On the next start they clear the flag and show the ad if one is loaded, and a new ad is
 * requested after each one closes.
 */
package com.jalneren.us.cat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.jalneren.weight.HawkTools

class AppContext : Application(){
    var isRunInBackground = false
    var appCount = 0//记录当前APP中活动界面数目

    /**
     * MultiDex.install runs here so the secondary dex files are available before onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, AD_ID)
        initAd()
        HawkTools.init(this)

        registerActivityLifecycleCallbacks(activityCallback)
    }

    /**
     * isRunInBackground starts false, so the first activity start never shows an ad; only a return
     * after appCount has reached zero does.
     */
    val activityCallback: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            appCount++
            if (isRunInBackground) {
                back2App()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            appCount--
            if (appCount == 0) {
                leaveApp()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity,
                                                 outState: Bundle) {}
    }

    //后台进程切换回前台
    private fun back2App() {
        isRunInBackground = false
        showAd()
    }

    //前台进入后台
    private fun leaveApp() {
        isRunInBackground = true
    }

    var mInterstitialAd: InterstitialAd? = null

    private fun initAd() {
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd?.adUnitId = resources.getString(R.string.CHAYE_AD)
        mInterstitialAd?.loadAd(AdRequest.Builder().build())
        mInterstitialAd?.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
            }

            // Loading again after each close keeps a fresh ad ready for the next return.
            override fun onAdClosed() {
                mInterstitialAd?.loadAd(AdRequest.Builder().build())
            }
        }
    }

    fun showAd() {
        // Does nothing when the ad has not finished loading, so a return that comes too early
        // shows no ad.
        if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
        }
    }

    companion object {
        val AD_ID = "ca-app-pub-0000000000000000~0000000000"
    }

}
