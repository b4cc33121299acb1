// Stands in for com.rainy.dialog BaseDialog (dialog library): a dialog fragment that inflates its layout through DataBindingUtil and sizes its window.
package com.rainy.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseDialog extends AppCompatDialogFragment {
    private int layoutId;
    private float widthScale = 0.8f;
    private float heightScale;
    private int gravity = Gravity.CENTER;
    private float cornerRadius;
    private float dimAmount = 0.5f;
    private boolean outsideCancelable = true;
    private boolean backCancelable = true;
    private ViewDataBinding binding;

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public float getWidthScale() {
        return widthScale;
    }

    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public float getHeightScale() {
        return heightScale;
    }

    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public boolean isOutsideCancelable() {
        return outsideCancelable;
    }

    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    public boolean isBackCancelable() {
        return backCancelable;
    }

    public void setBackCancelable(boolean backCancelable) {
        this.backCancelable = backCancelable;
    }

    public void show(Fragment fragment) {
        show(fragment.getChildFragmentManager(), getClass().getName());
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getName());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void dismiss() {
        if (getFragmentManager() != null) super.dismiss();
    }

    protected void onBind(ViewDataBinding binding, Dialog dialog) {
    }

    protected int windowGravity() {
        return gravity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and callbacks are set in code and not saved: a dialog restored with its screen closes.
        if (layoutId == 0) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutId == 0) return null;
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBind(binding, requireDialog());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        dialog.setOnKeyListener((d, keyCode, event) -> !backCancelable && keyCode == KeyEvent.KEYCODE_BACK);
        Window window = dialog.getWindow();
        if (window == null) return;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(size(widthScale, metrics.widthPixels), size(heightScale, metrics.heightPixels));
        window.setGravity(windowGravity());
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        View root = getView();
        if (root != null && cornerRadius > 0) {
            float radius = cornerRadius * metrics.density;
            boolean bottom = (windowGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            root.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int extra = bottom ? (int) radius : 0;
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + extra, radius);
                }
            });
            root.setClipToOutline(true);
        }
    }

    private static int size(float scale, int full) {
        return scale > 0 ? (int) (full * scale) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
