// Stand-in for FlycoAnimation, which no registry serves: each effect is one plain property
// animation, played on a dialog's content view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public abstract class ViewAnimation {
    protected abstract Animator create(View view);

    /** Plays the effect on view for 500 ms, then runs end (when not null). */
    public void play(View view, Runnable end) {
        Animator animator = create(view);
        animator.setDuration(500);
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }
}
