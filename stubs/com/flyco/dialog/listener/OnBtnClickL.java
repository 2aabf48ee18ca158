// Stand-in for FlycoDialog, which no registry serves (see BaseDialog): a dialog button's action.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
