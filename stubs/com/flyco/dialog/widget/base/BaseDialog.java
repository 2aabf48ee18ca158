// Stand-in for FlycoDialog, which no registry serves: a Dialog whose content is onCreateView(),
// set up by setUiBeforShow() before it shows, widthScale of the screen wide, with an animation on
// show and one on dismiss. T is the dialog's own type.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.ViewAnimation;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    private float widthScale = 1f;
    private ViewAnimation showAnim;
    private ViewAnimation dismissAnim;
    private View content;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    public void widthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public void showAnim(ViewAnimation showAnim) {
        this.showAnim = showAnim;
    }

    public void dismissAnim(ViewAnimation dismissAnim) {
        this.dismissAnim = dismissAnim;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = onCreateView();
        setContentView(content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().setLayout((int) (width * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (showAnim != null) showAnim.play(content, null);
    }

    /** Plays the dismiss animation first, when there is one, and closes at its end. */
    @Override
    public void dismiss() {
        if (dismissAnim == null || content == null || !isShowing()) {
            super.dismiss();
        } else {
            dismissAnim.play(content, super::dismiss);
        }
    }
}
