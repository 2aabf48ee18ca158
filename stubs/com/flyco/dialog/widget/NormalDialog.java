// Stand-in for FlycoDialog (see BaseDialog): a title over a coloured line, a message, and a row
// of buttons that run their OnBtnClickL.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private final TextView title;
    private final View titleLine;
    private final TextView content;
    private final LinearLayout buttons;
    private String[] btnTexts = {};
    private OnBtnClickL[] btnClicks = {};
    private int btnNum = 2;

    public NormalDialog(Context context) {
        super(context);
        title = new TextView(context);
        titleLine = new View(context);
        content = new TextView(context);
        buttons = new LinearLayout(context);
    }

    public void title(String text) {
        title.setText(text);
    }

    public void content(String text) {
        content.setText(text);
    }

    public void titleLineColor(int color) {
        titleLine.setBackgroundColor(color);
    }

    public void titleTextColor(int color) {
        title.setTextColor(color);
    }

    public void titleTextSize(float size) {
        title.setTextSize(size);
    }

    public NormalDialog btnNum(int btnNum) {
        // Any count is taken here, while the library's NormalDialog accepts only one to three
        // buttons and throws otherwise.
        this.btnNum = btnNum;
        return this;
    }

    public void btnText(String... texts) {
        btnTexts = texts;
    }

    public void setOnBtnClickL(OnBtnClickL... clicks) {
        btnClicks = clicks;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(32, 32, 32, 16);
        for (View child : new View[]{title, titleLine, content, buttons}) {
            if (child.getParent() != null) ((LinearLayout) child.getParent()).removeView(child);
        }
        root.addView(title);
        root.addView(titleLine, LinearLayout.LayoutParams.MATCH_PARENT, 2);
        root.addView(content);
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        buttons.removeAllViews();
        for (int i = 0; i < btnNum; i++) {
            Button button = new Button(getContext());
            button.setText(i < btnTexts.length ? btnTexts[i] : "");
            OnBtnClickL click = i < btnClicks.length ? btnClicks[i] : null;
            // A button with no OnBtnClickL does nothing here, while the library's NormalDialog
            // dismisses the dialog when that button has no listener.
            button.setOnClickListener(v -> {
                if (click != null) click.onBtnClick();
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
