/*
 * Connects a discount dialog's views to one LiveData countdown, shown as hh:mm:ss text, and five
 * click listeners for wechatLayout, aliPayLayout, nextView, adCountDownTV and closeImage. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock, notifies the
 * variable's id and requests a rebind. executeBindings then takes and clears the bits and touches
 * only the views whose bit, or the full-refresh bit 0x80, is set. The countdown LiveData is
 * observed as local field 0, so value changes reach onFieldChange and set its bit without the
 * setter being called.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welsalia.common.data.bean.GoodInfo;
import com.zalveren.alneria.R;
import java.util.Locale;

public class DialogVipDiscountBindingImpl extends DialogVipDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and stored at the given slot of the bindings array;
        // slots 6 to 10 are held only by the base class fields passed to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomTipTV, 6);
        sViewsWithIds.put(R.id.tipImageLayout, 7);
        sViewsWithIds.put(R.id.countDownLayout, 8);
        sViewsWithIds.put(R.id.diamond, 9);
        sViewsWithIds.put(R.id.diamondBar, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout wechatLayout;
    @NonNull
    private final LinearLayout aliPayLayout;
    @NonNull
    private final View nextView;
    @NonNull
    private final ImageView closeImage;
    @NonNull
    private final TextView countDownText;

    public DialogVipDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11: tagged views take 0 to 5 and 11, id-mapped views take 6
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogVipDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, the countdown LiveData at index 0; the
        // six slots are passed in the order the base constructor's parameters declare them.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            );
        // Clearing each tag after mapBindings has used it to locate the view leaves the tag free
        // for the app's own use.
        this.adCountDownTV.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wechatLayout = (LinearLayout) bindings[1];
        this.wechatLayout.setTag(null);
        this.aliPayLayout = (LinearLayout) bindings[2];
        this.aliPayLayout.setTag(null);
        this.nextView = (View) bindings[4];
        this.nextView.setTag(null);
        this.closeImage = (ImageView) bindings[5];
        this.closeImage.setTag(null);
        this.countDownText = (TextView) bindings[11];
        this.countDownText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 7 (0x80), which every mask in executeBindings includes, so the
                // next pass reassigns the text and all five listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same ids the setters pass to notifyPropertyChanged, and returns false,
     * changing nothing, for any other id; the casts are unchecked, so a value of the wrong type
     * throws ClassCastException here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCountDown((MutableLiveData<Long>) variable);
        }
        else if (23 == variableId) {
            setOnClickWechat((View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setOnClickAd((View.OnClickListener) variable);
        }
        else if (30 == variableId) {
            setViewModel((GoodInfo) variable);
        }
        else if (18 == variableId) {
            setOnClickClose((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setOnClickNext((View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setOnClickAliPay((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings then drops the LiveData registration and clears the
     * countdown text. Bit 0x1 selects only the countdown block of executeBindings.
     */
    public void setCountDown(@Nullable MutableLiveData<Long> CountDown) {
        this.mCountDown = CountDown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Like each listener setter below, it sets its own bit so the next pass reassigns only this
     * view's listener; null removes the listener.
     */
    public void setOnClickWechat(@Nullable View.OnClickListener OnClickWechat) {
        this.mOnClickWechat = OnClickWechat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setOnClickAd(@Nullable View.OnClickListener OnClickAd) {
        this.mOnClickAd = OnClickAd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable GoodInfo ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setOnClickClose(@Nullable View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setOnClickNext(@Nullable View.OnClickListener OnClickNext) {
        this.mOnClickNext = OnClickNext;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setOnClickAliPay(@Nullable View.OnClickListener OnClickAliPay) {
        this.mOnClickAliPay = OnClickAliPay;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the countdown LiveData registered in executeBindings, is observed;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDown((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDown(MutableLiveData<Long> CountDown, int fieldId) {
        // A LiveData value change arrives with fieldId 0; returning true lets the caller schedule
        // a rebind, and marking bit 0x1 limits it to the countdown text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<Long> countDown = mCountDown;
        String countDownLeft = null;
        View.OnClickListener onClickWechat = mOnClickWechat;
        View.OnClickListener onClickAd = mOnClickAd;
        View.OnClickListener onClickClose = mOnClickClose;
        View.OnClickListener onClickNext = mOnClickNext;
        View.OnClickListener onClickAliPay = mOnClickAliPay;
        // 0x81 is the countdown bit or the full-refresh bit; each listener block below pairs its
        // own bit with 0x80 the same way.
        if ((dirtyFlags & 0x81L) != 0) {
            // Moves observation to the current LiveData, so changes to a replaced one no longer
            // trigger rebinds.
            updateLiveDataRegistration(0, countDown);
            // With no LiveData or no value, countDownLeft stays null and the text view is cleared.
            Long left = countDown != null ? countDown.getValue() : null;
            // The time left as hours:minutes:seconds, e.g. 3,599,999 ms shows 00:59:59.
            if (left != null) {
                // Hours do not wrap at 24: 90,000,000 ms gives 90,000,000 / 3,600,000 = 25 hours,
                // 1,500 % 60 = 0 minutes and 90,000 % 60 = 0 seconds, shown as 25:00:00.
                countDownLeft = String.format(Locale.ROOT, "%02d:%02d:%02d", left / 3600000, left / 60000 % 60, left / 1000 % 60);
            }
            TextViewBindingAdapter.setText(this.countDownText, countDownLeft);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.wechatLayout.setOnClickListener(onClickWechat);
        }
        // 0xc0 is the aliPay bit 0x40 plus 0x80; 0xa0, 0x84 and 0x90 pair the next, ad and close
        // bits with 0x80 in the same way.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.aliPayLayout.setOnClickListener(onClickAliPay);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.nextView.setOnClickListener(onClickNext);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.adCountDownTV.setOnClickListener(onClickAd);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.closeImage.setOnClickListener(onClickClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countDown
        flag 1 (0x2L): onClickWechat
        flag 2 (0x4L): onClickAd
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): onClickClose
        flag 5 (0x20L): onClickNext
        flag 6 (0x40L): onClickAliPay
        flag 7 (0x80L): null
    flag mapping end*/
}
