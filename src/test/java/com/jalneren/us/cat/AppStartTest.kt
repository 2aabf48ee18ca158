/*
 * Checks what the application does at start-up, before and as the launcher activity runs. Hawk
 * storage is built and the ads SDK is initialized with AppContext.AD_ID, the splash counts as one
 * started activity, hands over to MainActivity and finishes, and both screens colour the status
 * bar with the theme colour.
 */
package com.jalneren.us.cat

import androidx.core.content.ContextCompat
import com.jalneren.us.cat.view.MainActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsWithAdsHawkAndLifecycleCallbacks() {
        val app = RuntimeEnvironment.getApplication() as AppContext
        assertTrue(Hawk.isBuilt())
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "initialize " + AppContext.AD_ID })
        // Robolectric creates the application before any activity, so the first two checks need no
        // launch; appCount reaches 1 only once the splash is set up.
        Host.launch()
        assertEquals(1, app.appCount)
    }

    @Test
    fun splashStartsMainActivityAndFinishes() {
        val splash = Host.launch()
        // 1800 ms must cover the splash's delay before it starts MainActivity.
        Host.idle(1800)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun statusBarTakesThemeColour() {
        val splash = Host.launch()
        assertEquals(ContextCompat.getColor(splash, R.color.theme), splash.window.statusBarColor)
        assertEquals(ContextCompat.getColor(splash, R.color.theme), Host.startMain().window.statusBarColor)
    }
}
