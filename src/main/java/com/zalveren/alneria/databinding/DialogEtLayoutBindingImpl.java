/*
 * Finds the dialog's four views and passes them up to the parent fields. The public constructor
 * has mapBindings walk the root into a five-slot array, placing each view by sViewsWithIds. The
 * private constructor casts each slot and marks the binding dirty. There are no variables or
 * observed fields, so executeBindings only clears the flag.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.zalveren.alneria.R;

public class DialogEtLayoutBindingImpl extends DialogEtLayoutBinding {
    /**
     * Slot 0 is the root, so ids start at 1, and mapBindings is given a size of 5, one past the
     * highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.dialogClose, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.dialogNotarize, 4);
    }
    private long mDirtyFlags = -1L;

    public DialogEtLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogEtLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: content from slot 3 comes first and title
        // from slot 1 comes last.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]);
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
