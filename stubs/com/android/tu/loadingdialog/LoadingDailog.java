// Stand-in for the LoadingDialog library, which no registry serves: a spinner beside a message.
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDailog extends Dialog {
    private final TextView message;

    public LoadingDailog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setPadding(32, 32, 32, 32);
        root.setGravity(android.view.Gravity.CENTER_VERTICAL);
        message = new TextView(context);
        message.setPadding(24, 0, 0, 0);
        root.addView(new ProgressBar(context));
        root.addView(message);
        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private String message = "";
        /**
         * Both cancel flags start true in this stub, while the library's Builder starts with the
         * dialog neither cancelable nor closed by a touch outside it.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDailog create() {
            LoadingDailog dialog = new LoadingDailog(context);
            dialog.message.setText(message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
