/*
 * Binds the date-select dialog. mapBindings fills a five-slot array from the id table, and the
 * private constructor reorders the cast slots into the parent's parameter order. invalidateAll
 * then queues executeBindings, which only clears mDirtyFlags because nothing here reads data.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.loper7.date_time_picker.DateTimePicker;
import com.zalveren.alneria.R;

public class DialogDateSelectBindingImpl extends DialogDateSelectBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        // Slots run tvCancel 1, tvTitle 2, tvConfirm 3 and dateTimePicker 4, so the private
        // constructor passes bindings[4], [1], [3], [2] to fit the parent's parameters.
        sViewsWithIds.put(R.id.dateTimePicker, 4);
    }
    private long mDirtyFlags = -1L;

    public DialogDateSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogDateSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DateTimePicker) bindings[4]
            , (TextView) bindings[1]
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
