/*
 * Runs a splash screen with three animations of the same length, all started at once: the
 * background fades in, the icon grows, and the name text turns. Only the background fade has this
 * activity as its listener. When that fade ends, the activity opens MainActivity and finishes
 * itself.
 */
package com.jalneren.us.cat.view

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalneren.baselibrary.BaseActivity
import com.jalneren.us.cat.R

import org.jetbrains.anko.startActivity

/**
 * Splash screen: plays the intro animations, then opens [MainActivity].
 */
class WellcomeActivity : BaseActivity(), Animation.AnimationListener {

    companion object {
        /**
         * Time in milliseconds, shared by all three animations. Since they start in the same call,
         * they also end together.
         */
        val ANIM_TIME: Long = 1800
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_wellcome
    }

    override fun initView() {
        initStartAnim()
    }

    private fun initStartAnim() {
        // The fade starts at 40% opacity, not fully invisible.
        val animation = AlphaAnimation(0.4f, 1.0f)
        animation.duration = ANIM_TIME
        animation.setAnimationListener(this)
        findViewById<LinearLayout>(R.id.mLLBg).startAnimation(animation)

        // Grows the icon on both axes from zero to full size about its own centre.
        val sa = ScaleAnimation(
            0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        sa.duration = ANIM_TIME
        findViewById<ImageView>(R.id.mIvIcon).startAnimation(sa)
        // Half turn from 180 to 360 degrees about the text's centre, so the name ends upright.
        val ra = RotateAnimation(
            180f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        ra.duration = ANIM_TIME
        findViewById<TextView>(R.id.mTvName).startAnimation(ra)
    }

    fun onJumpActivity() {
        startActivity<MainActivity>()
        // Finishing removes the splash, so Back from MainActivity does not return here.
        finish()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    // The background fade drives the transition to the main screen.
    override fun onAnimationEnd(animation: Animation?) {
        onJumpActivity()
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
