/*
 * Gives every test file the same way to run the app. Time moves only through idle, which runs the
 * paused main looper's due tasks, and startMain goes through the splash, so MainActivity gets the
 * intent a real launch gives it. prepareMedia must run before any MediaPlayer is set up, so
 * mainController calls it first. row and touchVoice drive the screen, and playedAsset reads back
 * which asset a player holds.
 */
package com.jalneren.us.cat

import android.os.Looper
import android.view.MotionEvent
import com.jalneren.us.cat.adapter.CAdapter
import com.jalneren.us.cat.view.MainActivity
import com.jalneren.us.cat.view.WellcomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlinx.android.synthetic.main.activity_main.mLLVoice
import kotlinx.android.synthetic.main.activity_main.recyclerCat
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part, as Android does it: media info for every sound (Robolectric's MediaPlayer
 * needs it), the launcher's start of the splash, and the start of the activity that it asks for.
 * A player's data source is the asset's offset, so [playedAsset] can name the sound.
 */
object Host {
    fun prepareMedia() {
        // Each asset descriptor becomes the string of its start offset, which is the key that
        // playedAsset compares against.
        DataSource.setFileDescriptorTransform { _, offset -> offset.toString() }
        // Every sound claims 300 ms of length and no preparation delay, so a prepare completes
        // without waiting.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
    }

    /**
     * Advances the looper's clock, not the wall clock, so code that reads the system time sees no
     * change.
     */
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun launch(): WellcomeActivity = Robolectric.buildActivity(WellcomeActivity::class.java).setup().get()

    fun mainController(): ActivityController<MainActivity> {
        prepareMedia()
        val splash = launch()
        // Waiting the splash's own ANIM_TIME lets it start MainActivity, whose intent is then
        // reused below.
        idle(WellcomeActivity.ANIM_TIME)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    }

    fun startMain(): MainActivity = mainController().get()

    /** Scrolls the grid to row n and returns its holder. */
    fun row(activity: MainActivity, n: Int): CAdapter.ItemHolder {
        activity.recyclerCat.scrollToPosition(n)
        // The idle lets the layout pass bind the holder; without it,
        // findViewHolderForAdapterPosition gives null and the cast throws. Holders are recycled,
        // so a result is valid only until the next scroll.
        idle(10)
        return activity.recyclerCat.findViewHolderForAdapterPosition(n) as CAdapter.ItemHolder
    }

    /**
     * Sends one event at point (0, 0) and time 0 straight to mLLVoice, so only the action varies
     * between calls.
     */
    fun touchVoice(activity: MainActivity, action: Int) =
        activity.mLLVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    fun playedAsset(activity: MainActivity): String? {
        // Null when no sound was ever set on the player.
        val source = shadowOf(activity.player).dataSource ?: return null
        // Finds the mp3 or m4a asset whose start offset, turned into a data source the same way
        // prepareMedia does, equals the player's; first throws when none matches.
        return activity.assets.list("")!!.filter { it.endsWith(".mp3") || it.endsWith(".m4a") }
            .first { DataSource.toDataSource(activity.assets.openFd(it).use { fd -> fd.startOffset }.toString()) == source }
    }
}
