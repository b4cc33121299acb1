/*
 * Binds the file-search layout. mapBindings fills a six-slot array from the id table, the private
 * constructor casts the slots into the parent's five view fields, and invalidateAll queues a pass
 * through executeBindings. That pass only clears the dirty flag because nothing in this binding
 * reads data.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.alneria.R;

public class ActivitySearchFileBindingImpl extends ActivitySearchFileBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Table order differs from the parent's arguments: etSearch is slot 2 but passed first,
        // and ivBack is slot 1 but passed second. The casts in the private constructor follow the
        // slot numbers.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    private long mDirtyFlags = -1L;

    public ActivitySearchFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySearchFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is locked; requestRebind runs after the lock is released.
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
