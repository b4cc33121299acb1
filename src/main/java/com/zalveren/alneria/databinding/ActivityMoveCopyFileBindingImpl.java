/*
 * Wires the move/copy layout with no data variables. mapBindings fills a seven-slot array (the
 * root plus six ids), the private constructor casts the slots into the parent's fields, and
 * invalidateAll schedules a first pass. That pass, executeBindings, only resets mDirtyFlags, so
 * this binding never changes views itself.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.alneria.R;

public class ActivityMoveCopyFileBindingImpl extends ActivityMoveCopyFileBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The casts follow these slot numbers, not the parent's argument order. For example,
        // tvTitle is slot 2 but is passed last, so a change on either side must keep the two lined
        // up.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.llNoneData, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvConfirm, 6);
    }
    private long mDirtyFlags = -1L;

    public ActivityMoveCopyFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMoveCopyFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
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
