// Stand-in for FlycoAnimation (see ViewAnimation): the view slides out to the right.
package com.flyco.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.ViewAnimation;

public class SlideRightExit extends ViewAnimation {
    @Override
    protected Animator create(View view) {
        return ObjectAnimator.ofFloat(view, "translationX", 0, view.getResources().getDisplayMetrics().widthPixels);
    }
}
