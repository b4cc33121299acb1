// Stands in for com.rainy.dialog.buttom BaseBottomSheetDialog (dialog library): a full-width dialog at the bottom of the screen.
package com.rainy.dialog.buttom;

import android.view.Gravity;

import com.rainy.dialog.BaseDialog;

public class BaseBottomSheetDialog extends BaseDialog {
    public BaseBottomSheetDialog() {
        setWidthScale(1f);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected int windowGravity() {
        return Gravity.BOTTOM | (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}
