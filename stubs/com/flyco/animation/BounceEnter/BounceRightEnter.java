// Stand-in for FlycoAnimation (see ViewAnimation): the view comes in from the right and bounces.
package com.flyco.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.ViewAnimation;

public class BounceRightEnter extends ViewAnimation {
    @Override
    protected Animator create(View view) {
        float width = view.getResources().getDisplayMetrics().widthPixels;
        return ObjectAnimator.ofFloat(view, "translationX", width, -30, 10, 0);
    }
}
