/*
 * Builds the grid file item binding. mapBindings scans the inflated tree once, storing the root at
 * slot 0 and each view whose id is in sViewsWithIds at the slot listed there. The private
 * constructor then casts those slots into the parent's fields. No expressions are bound, so
 * rebinding only resets the dirty flag.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.zalveren.alneria.R;

public class ItemCommonGridFileBindingImpl extends ItemCommonGridFileBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 hold the five child views. Slot 0 is reserved for the root, which is why
        // the array size passed below is 6.
        sViewsWithIds.put(R.id.imageViewItemDiskFile, 1);
        sViewsWithIds.put(R.id.textViewGridFileName, 2);
        sViewsWithIds.put(R.id.textViewFileTips, 3);
        sViewsWithIds.put(R.id.fileTime, 4);
        sViewsWithIds.put(R.id.ivFileMenu, 5);
    }
    private long mDirtyFlags = -1L;

    public ItemCommonGridFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemCommonGridFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order, not the slot order. The root in slot 0 becomes
        // layoutItemGrid, so the layout root must be a LinearLayout or the cast fails.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public synchronized void executeBindings() { mDirtyFlags = 0; }
}
