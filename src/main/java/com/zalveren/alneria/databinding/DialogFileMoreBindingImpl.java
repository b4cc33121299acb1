/*
 * Locates the dialog's ten views by id and hands them to the parent. mapBindings fills an
 * eleven-slot array with the root at slot 0 and each id at the slot sViewsWithIds assigns. The
 * private constructor casts and reorders those slots for the parent's parameters, then requests a
 * rebind. No variables exist, so setVariable always returns false and executeBindings only clears
 * the dirty flag.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.zalveren.alneria.R;

public class DialogFileMoreBindingImpl extends DialogFileMoreBinding {
    /**
     * Slots follow layout order; adding a view means a new slot here and a larger size in the call
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgLogo, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvDownlaod, 5);
        sViewsWithIds.put(R.id.tvCollect, 6);
        sViewsWithIds.put(R.id.tvRename, 7);
        sViewsWithIds.put(R.id.tvMove, 8);
        sViewsWithIds.put(R.id.tvCopy, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
    }
    private long mDirtyFlags = -1L;

    public DialogFileMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogFileMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the parent's: tvCollect is slot 6 but the second parameter, and tvDelete, slot
        // 10, is the fourth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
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
