/*
 * Checks what the main screen does for the user, with one fresh launch through the splash per
 * test. It covers a three-column grid of 30 cat pictures with the first six free, a saved list
 * taking over from the defaults, taps that animate and play, the animal dialog, the long-press
 * voice control, the back-key exit hint, and release of the player and banner on destroy. Which
 * sound played is read back as an asset name through Host.playedAsset.
 */
package com.jalneren.us.cat

import android.graphics.drawable.AnimationDrawable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jalneren.weight.HawkTools
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun gridShowsThirtyCatsLockedFromRowSix() {
        val main = Host.startMain()
        assertEquals(30, main.recyclerCat.adapter!!.itemCount)
        assertEquals(3, (main.recyclerCat.layoutManager as GridLayoutManager).spanCount)
        for (n in 0 until 30) {
            val row = Host.row(main, n)
            val image = shadowOf(row.profile_image!!.drawable)
            // Row n shows mipmap cat_(n + 1): row 0 is cat_1 and row 29 is cat_30.
            assertEquals(main.resources.getIdentifier("cat_${n + 1}", "mipmap", main.packageName), image.createdFromResId)
            // Rows 0 to 5 are free; rows from 6 onward show the lock.
            assertEquals(if (n < 6) View.GONE else View.VISIBLE, row.ll_cat_lock!!.visibility)
        }
    }

    @Test
    fun savedListReplacesDefaultAndAnyLockOtherThanZeroShows() {
        // The default list is edited and saved under CAT_LIST before launch, so MainActivity shows
        // it instead of the defaults: row 7 is freed and row 8 keeps its default lock.
        val saved = Contact.getListData()
        saved[7].typeLock = "0"
        saved[1].typeLock = "2"
        HawkTools.putHawkValue(Contact.CAT_LIST, saved)
        val main = Host.startMain()
        assertEquals(View.GONE, Host.row(main, 7).ll_cat_lock!!.visibility)
        assertEquals(View.VISIBLE, Host.row(main, 8).ll_cat_lock!!.visibility)
        // "2" shows the lock, yet only "1" stops the tap: the cat animates and plays.
        val row = Host.row(main, 1)
        assertEquals(View.VISIBLE, row.ll_cat_lock!!.visibility)
        row.profile_image!!.performClick()
        assertNotNull(row.profile_image!!.animation)
        // 10 ms lets the player prepare and start, so its data source is set.
        Host.idle(10)
        assertEquals("scene_24.mp3", Host.playedAsset(main))
    }

    @Test
    fun freeCatTapAnimatesAndPlaysItsSound() {
        val main = Host.startMain()
        val image = Host.row(main, 2).profile_image!!
        image.performClick()
        // A started animation marks the tap as accepted; a locked tap in AdsTest leaves none.
        assertNotNull(image.animation)
        Host.idle(10)
        assertEquals("2.mp3", Host.playedAsset(main))
        assertTrue(main.player!!.isPlaying)
    }

    @Test
    fun animalCardPlaysItsZoomSoundAndCloses() {
        val main = Host.startMain()
        main.bt_animal.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AnimalDialog
        assertTrue(dialog.isShowing)
        // The third card plays zoom2.mp3, and 600 ms lets the dialog finish closing.
        dialog.findViewById<View>(R.id.cardView3).performClick()
        Host.idle(600)
        assertEquals("zoom2.mp3", Host.playedAsset(main))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun animalBackClosesWithoutSound() {
        val main = Host.startMain()
        main.bt_animal.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AnimalDialog
        dialog.findViewById<View>(R.id.ad_back).performClick()
        Host.idle(600)
        assertFalse(dialog.isShowing)
        // No player was given a data source, so no sound started.
        assertNull(Host.playedAsset(main))
    }

    @Test
    fun longHoldScansThenPlaysACatVoice() {
        val main = Host.startMain()
        Host.touchVoice(main, MotionEvent.ACTION_DOWN)
        Host.idle(10)
        assertEquals("scanning_voice.mp3", Host.playedAsset(main))
        // The scanning sound loops for as long as the finger stays down.
        assertTrue(main.player!!.isLooping)
        assertEquals("Loosen your hand", main.mTvTip.text)
        assertEquals(View.VISIBLE, main.iv_voice_cat_animation.visibility)
        assertEquals(View.GONE, main.iv_voice_cat.visibility)
        assertTrue((main.iv_voice_cat_animation.background as AnimationDrawable).isRunning)
        Host.idle(700)
        Host.touchVoice(main, MotionEvent.ACTION_UP)
        Host.idle(10)
        // The voice played after release is cat_voiceN.m4a for some N from 1 to 98; any other name
        // fails the match and throws.
        val n = Regex("cat_voice(\\d+)\\.m4a").matchEntire(Host.playedAsset(main)!!)!!.groupValues[1].toInt()
        assertTrue(n in 1..98)
        assertTrue(main.player!!.isPlaying)
        assertEquals("Long press to speak", main.mTvTip.text)
        assertEquals(View.GONE, main.iv_voice_cat_animation.visibility)
        assertEquals(View.VISIBLE, main.iv_voice_cat.visibility)
    }

    @Test
    fun holdOfSixHundredMillisOrLessStopsTheSound() {
        val main = Host.startMain()
        Host.touchVoice(main, MotionEvent.ACTION_DOWN)
        Host.idle(500)
        Host.touchVoice(main, MotionEvent.ACTION_UP)
        // IDLE, not paused or stopped: the player is back in its first state, as after reset().
        assertEquals(State.IDLE, shadowOf(main.player).state)
        assertEquals("Time is too short ~ ", ShadowToast.getTextOfLatestToast())
        assertEquals("Long press to speak", main.mTvTip.text)
        assertEquals(View.VISIBLE, main.iv_voice_cat.visibility)
    }

    @Test
    fun backShowsTheExitHintAgainAfterTwoSeconds() {
        val main = Host.startMain()
        // True means the key was consumed, so the activity stays open on the first press.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        assertEquals("Press the back button again to exit the app", ShadowToast.getTextOfLatestToast())
        Thread.sleep(2100) // exit() reads the real wall clock
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        // Two toasts mean the late press was taken as a first press again and hinted once more.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun destroyReleasesThePlayerAndBanner() {
        val controller = Host.mainController()
        // The player is read before destroy, because afterwards the activity no longer holds it.
        val player = controller.get().player
        controller.pause().stop().destroy()
        // END is the state a released MediaPlayer reaches.
        assertEquals(State.END, shadowOf(player).state)
        assertNull(controller.get().player)
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "destroy banner" })
    }
}
