/*
 * Prints a text view of the main screen after a full start instead of asserting, so it fails only
 * if start-up or a lookup throws.
 */
package com.jalneren.us.cat

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (not part of the test run): Robolectric, as the Android host, starts the manifest's
 * application and launcher activity, lets the splash run into MainActivity and prints what the
 * main screen shows. Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val main = Host.startMain()
        println("application: " + RuntimeEnvironment.getApplication().javaClass.simpleName + ", screen: " + main.javaClass.simpleName)
        // Holders are recycled as the grid scrolls, so each row is read as it is shown.
        val rows = (0 until main.recyclerCat.adapter!!.itemCount).map { n ->
            val row = Host.row(main, n)
            // Maps the drawable's resource id back to its name, such as cat_1 for row 0. A free
            // row's sound is its list item's path plus .mp3, as row 2 plays 2.mp3.
            val image = main.resources.getResourceEntryName(shadowOf(row.profile_image!!.drawable).createdFromResId)
            "  row $n: $image, " + if (row.ll_cat_lock!!.visibility == View.VISIBLE) "locked" else "free, plays ${main.list[n].path}.mp3"
        }
        val columns = (main.recyclerCat.layoutManager as GridLayoutManager).spanCount
        // Locked rows are counted by how the line ends, since free lines end in the sound name
        // instead.
        println("cats: ${rows.size} in $columns columns, locked: ${rows.count { it.endsWith("locked") }}")
        rows.forEach(::println)
        // The banner counts as shown once AdView's posted onAdLoaded has run during start-up.
        println("tip: " + main.mTvTip.text + ", banner shown: " + (main.adViewMian.visibility == View.VISIBLE))
    }
}
