// Stand-in for FlycoAnimation (see ViewAnimation): the view slides out at the bottom.
package com.flyco.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.ViewAnimation;

public class SlideBottomExit extends ViewAnimation {
    @Override
    protected Animator create(View view) {
        return ObjectAnimator.ofFloat(view, "translationY", 0, view.getResources().getDisplayMetrics().heightPixels);
    }
}
