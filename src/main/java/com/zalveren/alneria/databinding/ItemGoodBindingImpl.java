/*
 * Binds one goods item. setGoodInfoWrap stores the wrap and marks a dirty bit, and the queued
 * executeBindings copies the goods name and real price into the two text views. A click on the
 * root hands the current wrap to the view model's selected-goods holder. The index and the view
 * model are only stored, with no rebind, because no displayed text depends on them.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.common.data.bean.GoodInfo;
import com.welsalia.common.data.bean.GoodInfoWrap;
import com.zalveren.alneria.R;
import com.zalveren.alneria.module.mine.vip.VipViewModel;

public class ItemGoodBindingImpl extends ItemGoodBinding implements View.OnClickListener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvPrice, 2);
    }
    private long mDirtyFlags = -1L;

    public ItemGoodBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The binding itself is the root's click listener, so the whole item acts as the tap
        // target.
        root.setOnClickListener(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 7, 8 and 30 are accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        if (7 == variableId) {
            setGoodIndex((Integer) variable);
            return true;
        }
        if (8 == variableId) {
            setGoodInfoWrap((GoodInfoWrap) variable);
            return true;
        }
        if (30 == variableId) {
            setViewModel((VipViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGoodIndex(Integer goodIndex) { this.mGoodIndex = goodIndex; }

    @Override
    public void setGoodInfoWrap(GoodInfoWrap goodInfoWrap) {
        this.mGoodInfoWrap = goodInfoWrap;
        // The bit is set under the lock that executeBindings uses to read and clear the flags. A
        // change made during a pass is therefore kept for the next pass.
        synchronized (this) { mDirtyFlags |= 2L; }
        requestRebind();
    }

    @Override
    public void setViewModel(VipViewModel viewModel) { this.mViewModel = viewModel; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 tests both bits: flags are 1 right after construction and 3 after
        // setGoodInfoWrap, so either way the texts refresh. A null wrap or null goods info sets
        // both texts to null.
        if ((dirtyFlags & 3L) != 0) {
            GoodInfo goodInfo = mGoodInfoWrap == null ? null : mGoodInfoWrap.getGoodInfo();
            tvName.setText(goodInfo == null ? null : goodInfo.getName());
            tvPrice.setText(goodInfo == null ? null : "" + goodInfo.getRealPrice());
        }
    }

    @Override
    public void onClick(View view) {
        // A click does nothing until both the wrap and the view model are set.
        if (mViewModel != null && mGoodInfoWrap != null) {
            mViewModel.getSelectGood().setValue(mGoodInfoWrap);
        }
    }
}
