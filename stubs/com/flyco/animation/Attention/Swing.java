// Stand-in for FlycoAnimation (see ViewAnimation): the view swings about its centre.
package com.flyco.animation.Attention;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.ViewAnimation;

public class Swing extends ViewAnimation {
    @Override
    protected Animator create(View view) {
        return ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0);
    }
}
