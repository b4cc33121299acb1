/*
 * Looks up the dialog's four views by id and forwards them to the parent. mapBindings fills a
 * five-slot array, root first. The private constructor casts and reorders the slots, then sets the
 * dirty flag and requests a rebind. executeBindings answers that rebind by clearing the flag,
 * since nothing is bound.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.zalveren.alneria.R;

public class DialogMakeFileBindingImpl extends DialogMakeFileBinding {
    /**
     * In layout order imgX takes slot 1 and etTitle slot 2, but the parent wants etTitle first.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgX, 1);
        sViewsWithIds.put(R.id.etTitle, 2);
        sViewsWithIds.put(R.id.imgClear, 3);
        sViewsWithIds.put(R.id.tvSure, 4);
    }
    private long mDirtyFlags = -1L;

    public DialogMakeFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogMakeFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout's view types; a slot holding a different widget throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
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
