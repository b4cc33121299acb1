/*
 * Builds the home tab binding. mapBindings walks the inflated tree once and fills an array: the
 * root goes in slot 0, and each view whose framework id is listed in sViewsWithIds goes in the
 * slot given there. The private constructor then casts those slots into the parent's three fields.
 * No expressions are bound, so a rebind pass only clears the dirty flag.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import androidx.databinding.DataBindingComponent;
import com.welsalia.base.widget.tab.StableFragmentTabHost;
import com.zalveren.alneria.R;

public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the array slot mapBindings fills for that id. Slot 0 always holds the
        // root, so the numbering starts at 1.
        sViewsWithIds.put(android.R.id.tabhost, 1);
        sViewsWithIds.put(android.R.id.tabcontent, 2);
        sViewsWithIds.put(android.R.id.tabs, 3);
    }
    private long mDirtyFlags = -1L;

    public FragmentTabHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root plus the three id'd views; an id mapped to slot 4 or higher
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTabHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (StableFragmentTabHost) bindings[1]
            , (TabWidget) bindings[3]);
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
