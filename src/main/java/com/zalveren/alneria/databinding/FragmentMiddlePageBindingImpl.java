/*
 * Binds a page fragment's layout. Ten id views go to the parent's fields, and one more view, slot
 * 11, is kept here for a click handler. setVariable routes two ids to the page and view-model
 * setters. setPage wires that click at once rather than through executeBindings, which only clears
 * the dirty flag.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.zalveren.alneria.R;
import com.zalveren.alneria.module.middle_page.MiddlePageFragment;
import com.zalveren.alneria.module.middle_page.MiddlePageViewModel;
import com.zalveren.alneria.module.middle_page.ShowAddFileDialogAction;

public class FragmentMiddlePageBindingImpl extends FragmentMiddlePageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 10 in layout order; slot 11 is not in this map and is read by
        // position in the constructor.
        sViewsWithIds.put(R.id.searchLL, 1);
        sViewsWithIds.put(R.id.llTop, 2);
        sViewsWithIds.put(R.id.horizontalScrollView, 3);
        sViewsWithIds.put(R.id.recyclerViewHorizontal, 4);
        sViewsWithIds.put(R.id.rlMiddle, 5);
        sViewsWithIds.put(R.id.tvScreen, 6);
        sViewsWithIds.put(R.id.imgGrid, 7);
        sViewsWithIds.put(R.id.nativeAdView, 8);
        sViewsWithIds.put(R.id.llNoneData, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    private final ImageView mboundView11;
    private long mDirtyFlags = -1L;

    public FragmentMiddlePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, ten id slots and slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentMiddlePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is the parent's, so horizontalScrollView from slot 3 is first and
        // tvScreen from slot 6 is last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[7]
            , (View) bindings[9]
            , (RelativeLayout) bindings[2]
            , (ATNativeAdView) bindings[8]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 25 goes to setPage and 30 goes to setViewModel. A value of the wrong type
        // throws ClassCastException on the cast, and any other id returns false.
        if (25 == variableId) {
            setPage((MiddlePageFragment) variable);
            return true;
        }
        if (30 == variableId) {
            setViewModel((MiddlePageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPage(MiddlePageFragment page) {
        this.mPage = page;
        // A null page clears the listener; otherwise each click builds a new
        // ShowAddFileDialogAction for the page and invokes it.
        mboundView11.setOnClickListener(page == null ? null : v -> new ShowAddFileDialogAction(page).invoke());
    }

    @Override
    public void setViewModel(MiddlePageViewModel viewModel) { this.mViewModel = viewModel; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public synchronized void executeBindings() { mDirtyFlags = 0; }
}
