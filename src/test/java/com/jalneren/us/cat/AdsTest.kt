/*
 * Checks the app's ad behaviour end to end under Robolectric: a rewarded video unlocks a locked
 * cat, every fifth sound or long hold shows an interstitial, the banner hides on a failed load,
 * and coming back from the background shows the application's interstitial. Each test starts the
 * app through Host, drives views with clicks and touches, then advances the paused main looper
 * with Host.idle, because the ad classes post their load and reward callbacks there. Ad activity
 * is measured by counting lines under the log tag Ads, where every load and show is written. Most
 * counts are taken as before-and-after differences, because start-up itself already loads ads.
 */
package com.jalneren.us.cat

import android.view.MotionEvent
import android.view.View
import com.android.tu.loadingdialog.LoadingDailog
import com.google.android.gms.ads.rewarded.RewardedAd
import com.jalneren.us.cat.view.MainActivity
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Counts by prefix, because the interstitial and rewarded lines end with the ad unit id, so
     * "load interstitial" matches whatever unit was loaded.
     */
    private fun adLogs(msg: String) = ShadowLog.getLogsForTag("Ads").count { it.msg.startsWith(msg) }

    /**
     * Tapping a locked cat must not start its animation, unlike a free tap, and must leave an
     * AdDialog as the latest dialog; any other dialog makes the cast throw.
     */
    private fun openUnlockDialog(main: MainActivity, n: Int): AdDialog {
        val image = Host.row(main, n).profile_image!!
        image.performClick()
        assertNull(image.animation)
        return ShadowDialog.getLatestDialog() as AdDialog
    }

    /**
     * getShownDialogs also keeps dialogs already dismissed, so isShowing tells a loading dialog
     * still on screen from one that has closed.
     */
    private fun loading() = ShadowDialog.getShownDialogs().any { it is LoadingDailog && it.isShowing }

    /**
     * Calls sound() five times: only the fifth shows "Loading...", for 680 ms, then the
     * interstitial, whose close loads the next one.
     */
    private fun assertFifthShowsInterstitial(sound: () -> Unit) {
        repeat(4) { sound() }
        assertFalse(loading())
        // Counts are taken after the fourth call, so the asserts below measure the fifth call
        // alone.
        val shown = adLogs("show interstitial")
        val loads = adLogs("load interstitial")
        sound()
        assertTrue(loading())
        Host.idle(680)
        assertFalse(loading())
        // The shown interstitial reports onAdClosed inside show(), so the load that follows its
        // close is already logged when idle returns.
        assertEquals(shown + 1, adLogs("show interstitial"))
        assertEquals(loads + 1, adLogs("load interstitial"))
    }

    @Test
    fun rewardVideoUnlocksTheCatForGood() {
        val main = Host.startMain()
        val loads = adLogs("load rewarded")
        // Row 7 is locked by default, since rows 6 to 29 start locked.
        val dialog = openUnlockDialog(main, 7)
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.bt_watch).performClick()
        // 600 ms lets the reward and close callbacks, posted on the main looper, run, and lets the
        // dialog finish closing.
        Host.idle(600)
        assertFalse(dialog.isShowing)
        assertEquals(1, adLogs("show rewarded"))
        // A typeLock of "0" is what the grid shows as free.
        assertEquals("0", main.list[7].typeLock)
        assertEquals(View.GONE, Host.row(main, 7).ll_cat_lock!!.visibility)
        // Once the video closes, the next rewarded ad is loaded.
        assertEquals(loads + 1, adLogs("load rewarded"))
        // A new MainActivity reads the saved list, so the unlock persists; row 8 still being
        // locked shows that only the watched cat was freed.
        val restarted = Host.startMain()
        assertEquals(View.GONE, Host.row(restarted, 7).ll_cat_lock!!.visibility)
        assertEquals(View.VISIBLE, Host.row(restarted, 8).ll_cat_lock!!.visibility)
    }

    @Test
    fun unlockDialogBackOrNoVideoLeavesTheCatLocked() {
        val main = Host.startMain()
        val back = openUnlockDialog(main, 7)
        back.findViewById<View>(R.id.ad_back).performClick()
        Host.idle(600)
        assertFalse(back.isShowing)
        // A fresh RewardedAd on which loadAd was never called reports isLoaded false, so watching
        // must fail with a toast and show nothing.
        main.rewardedAd = RewardedAd(main, "not loaded")
        openUnlockDialog(main, 7).findViewById<View>(R.id.bt_watch).performClick()
        Host.idle(600)
        assertEquals("Check your network Please try again later", ShadowToast.getTextOfLatestToast())
        assertEquals(0, adLogs("show rewarded"))
        assertEquals("1", main.list[7].typeLock)
    }

    @Test
    fun everyFifthCatOrAnimalSoundShowsAnInterstitial() {
        val main = Host.startMain()
        assertFifthShowsInterstitial {
            main.bt_animal.performClick()
            (ShadowDialog.getLatestDialog() as AnimalDialog).findViewById<View>(R.id.cardView1).performClick()
            Host.idle(600)
        }
        // This round starts right after an interstitial, so it also checks that the count starts
        // again: four cat taps show nothing and the fifth shows one.
        assertFifthShowsInterstitial { Host.row(main, 0).profile_image!!.performClick() }
    }

    @Test
    fun everyFifthLongHoldShowsAnInterstitial() {
        val main = Host.startMain()
        // A 700 ms hold is past the 600 ms at or below which a hold is rejected as too short, so
        // each call counts as a played voice.
        assertFifthShowsInterstitial {
            Host.touchVoice(main, MotionEvent.ACTION_DOWN)
            Host.idle(700)
            Host.touchVoice(main, MotionEvent.ACTION_UP)
        }
    }

    @Test
    fun watchedVideoRestartsTheItemCount() {
        val main = Host.startMain()
        // Four taps bring the count to one short of an interstitial; after the video, the fifth
        // tap must show no loading dialog, so watching restarted the count.
        repeat(4) { Host.row(main, 0).profile_image!!.performClick() }
        openUnlockDialog(main, 7).findViewById<View>(R.id.bt_watch).performClick()
        Host.idle(600)
        Host.row(main, 0).profile_image!!.performClick()
        assertFalse(loading())
    }

    @Test
    fun bannerShowsWhenLoadedAndHidesWhenLoadFails() {
        val main = Host.startMain()
        // Already VISIBLE, because AdView posts onAdLoaded and the idling inside startMain runs
        // it.
        assertEquals(View.VISIBLE, main.adViewMian.visibility)
        assertEquals(1, adLogs("resume banner"))
        // The failure callback is called directly, because AdView.loadAd always reports a
        // successful load.
        main.adViewMian.adListener.onAdFailedToLoad(3)
        assertEquals(View.GONE, main.adViewMian.visibility)
    }

    @Test
    fun returningFromBackgroundShowsTheAppInterstitial() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        // Built directly, without the splash; 10 ms of idle is enough for the posted interstitial
        // load to complete.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.idle(10)
        assertTrue(app.mInterstitialAd!!.isLoaded)
        // Stopping the only started activity marks the application as in the background; starting
        // it again shows the loaded interstitial once and clears the mark.
        controller.pause().stop()
        assertTrue(app.isRunInBackground)
        val shown = adLogs("show interstitial")
        controller.start()
        assertEquals(shown + 1, adLogs("show interstitial"))
        assertFalse(app.isRunInBackground)
    }
}
