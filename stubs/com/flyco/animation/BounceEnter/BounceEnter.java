// Stand-in for FlycoAnimation (see ViewAnimation): the view grows in and bounces.
package com.flyco.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.flyco.animation.ViewAnimation;

/**
 * Scale only here; the library's BounceEnter also fades alpha in.
 */
public class BounceEnter extends ViewAnimation {
    @Override
    protected Animator create(View view) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.05f, 0.95f, 1),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.05f, 0.95f, 1));
    }
}
