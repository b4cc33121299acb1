/*
 * Binds the download-list layout. The public constructor has mapBindings walk the root and fill a
 * four-slot array, and the private one casts those slots into the parent's view fields.
 * invalidateAll then marks the binding dirty and requests a rebind. executeBindings only clears
 * the flag, and setVariable routes id 25 to setPage, which stores the fragment without touching
 * any view.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.zalveren.alneria.R;
import com.zalveren.alneria.module.download.MyDownloadFragment;

public class ActivityDownloafListBindingImpl extends ActivityDownloafListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-to-slot table for mapBindings: nativeAdView lands in bindings[1], llNoneData in
        // bindings[2] and recyclerView in bindings[3], while slot 0 holds the root.
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.llNoneData, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    private long mDirtyFlags = -1L;

    public ActivityDownloafListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityDownloafListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ATNativeAdView) bindings[1]
            , (RecyclerView) bindings[3]);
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
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller learns nothing was set. A value that is not a
        // MyDownloadFragment throws ClassCastException on the cast.
        if (25 == variableId) {
            setPage((MyDownloadFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPage(MyDownloadFragment page) { this.mPage = page; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public synchronized void executeBindings() { mDirtyFlags = 0; }
}
