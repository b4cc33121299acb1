/*
 * Binds the add-file/folder dialog. mapBindings walks the root and fills a five-slot array from
 * the id table, and the private constructor casts the four slots into the parent's LinearLayout
 * fields. invalidateAll then marks the binding dirty and requests a rebind whose executeBindings
 * only resets the flag.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.zalveren.alneria.R;

public class DialogAddFileFolderBindingImpl extends DialogAddFileFolderBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llImg, 1);
        sViewsWithIds.put(R.id.llVideo, 2);
        sViewsWithIds.put(R.id.llWord, 3);
        // llMakeDir is slot 4 but the parent takes it second, so the private constructor passes
        // bindings[1], [4], [2], [3] in that order. A five-slot array covers these four plus the
        // root.
        sViewsWithIds.put(R.id.llMakeDir, 4);
    }
    private long mDirtyFlags = -1L;

    public DialogAddFileFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogAddFileFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]);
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
