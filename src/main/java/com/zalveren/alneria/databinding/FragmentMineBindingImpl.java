/*
 * Binds a fragment layout with three id views for the parent and three tagged text rows kept here.
 * Setting the page marks the binding dirty and requests a rebind. executeBindings then wires two
 * rows to open screens through reusable OnClickListenerImpl instances and fills the third row with
 * the page's support email. The view model is only stored, and login state is read at click time,
 * not at bind time.
 */
package com.zalveren.alneria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import click.ClickBinder;
import com.anythink.nativead.api.ATNativeAdView;
import com.welsalia.base.util.IntentStarter;
import com.welsalia.common.data.bean.AhzyGlobalLiveData;
import com.zalveren.alneria.R;
import com.zalveren.alneria.module.collect.CollectFileListActivity;
import com.zalveren.alneria.module.mine.MineFragment;
import com.zalveren.alneria.module.mine.MineViewModel;
import com.zalveren.alneria.module.recycle.RecycleListActivity;
import toast.ToastHelper;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tagged views take slots 1 to 3, the ids the slots after them.
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.tvSize, 5);
        sViewsWithIds.put(R.id.nativeAdView, 6);
    }
    /**
     * These rows sit at slots 1 to 3 and are private because only this binding sets their
     * listeners and text.
     */
    private final TextView collectRow;
    private final TextView recycleRow;
    private final TextView supportEmailText;
    /**
     * Created lazily and reused across rebinds; setValue swaps the page on the same instance, so a
     * listener already attached to a row sees the new page.
     */
    private OnClickListenerImpl mPageOpenCollectListener;
    private OnClickListenerImpl mPageOpenRecycleListener;
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ATNativeAdView) bindings[6]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.collectRow = (TextView) bindings[1];
        this.collectRow.setTag(null);
        this.recycleRow = (TextView) bindings[2];
        this.recycleRow.setTag(null);
        this.supportEmailText = (TextView) bindings[3];
        this.supportEmailText.setTag(null);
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
        // Id 25 carries the page and 30 the view model; other ids are rejected with false.
        if (25 == variableId) {
            setPage((MineFragment) variable);
            return true;
        }
        if (30 == variableId) {
            setViewModel((MineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPage(MineFragment page) {
        this.mPage = page;
        // Bit 1 is the page's dirty bit, the same one invalidateAll sets. It is set under the lock
        // so the clear in executeBindings cannot lose it.
        synchronized (this) { mDirtyFlags |= 1L; }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MineViewModel viewModel) { this.mViewModel = viewModel; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared atomically; a setPage arriving after this sets bit 1
        // again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineFragment page = mPage;
        if ((dirtyFlags & 1L) != 0) {
            OnClickListenerImpl openCollect = null;
            OnClickListenerImpl openRecycle = null;
            // With no page both listeners stay null, so the rows are bound with null and the text
            // is set to null.
            if (page != null) {
                if (mPageOpenCollectListener == null) mPageOpenCollectListener = new OnClickListenerImpl(CollectFileListActivity.class);
                if (mPageOpenRecycleListener == null) mPageOpenRecycleListener = new OnClickListenerImpl(RecycleListActivity.class);
                openCollect = mPageOpenCollectListener.setValue(page);
                openRecycle = mPageOpenRecycleListener.setValue(page);
            }
            ClickBinder.INSTANCE.bind(collectRow, openCollect);
            ClickBinder.INSTANCE.bind(recycleRow, openRecycle);
            TextViewBindingAdapter.setText(supportEmailText, page == null ? null : page.getSupportEmail());
        }
    }

    /** Opens its screen from the page, as the home page's entries do: only for a signed-in user. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Target screen class, fixed per instance: CollectFileListActivity or RecycleListActivity,
         * as created in executeBindings.
         */
        private final Class<?> screen;
        private MineFragment value;

        OnClickListenerImpl(Class<?> screen) { this.screen = screen; }

        /**
         * Returns null for a null page so the caller binds no listener at all; the page is
         * recorded either way.
         */
        public OnClickListenerImpl setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // When the global user value is null, a toast is shown on the page and no screen
            // opens.
            if (AhzyGlobalLiveData.INSTANCE.getOAhzyUserLiveData().getValue() == null) {
                ToastHelper.INSTANCE.show(value, "请先登录");
                return;
            }
            new IntentStarter(value).startActivity(screen, null);
        }
    }
}
