/*
 * Binds the delete-file dialog. mapBindings fills a three-slot array with the root at 0, tvCancel
 * at 1 and tvDelete at 2, and the private constructor passes slots 1 and 2 straight to the parent.
 * invalidateAll then schedules executeBindings, which only clears mDirtyFlags.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.zalveren.alneria.R;

public class DialogDeleteFileBindingImpl extends DialogDeleteFileBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvDelete, 2);
    }
    /**
     * Any non-zero value means work is pending. invalidateAll sets it to 1 and executeBindings
     * sets it back to 0, both under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public DialogDeleteFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogDeleteFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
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
