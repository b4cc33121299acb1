/*
 * Binds the home page layout to a HomePageFragment. The constructor captures the inflated views.
 * setPage marks the page dirty and asks for a rebind, and executeBindings later attaches one
 * cached click listener per control, each holding the current fragment. Bit 0x1 is set by setPage
 * and bit 0x4 by invalidateAll; executeBindings reads and clears both under the same lock the
 * setters use. Most nested listeners first check the global user live data and show a login prompt
 * when it is empty; past that check they switch list tabs, open file lists by a category code, or
 * start the add-file flow.
 */
package com.zalveren.alneria.databinding

import com.zalveren.alneria.R
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyCommonHelper
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.module.wechatlogin.LoginLaunchBlock
import com.welsalia.common.module.wechatlogin.LoginResultCallback
import com.welsalia.common.util.AdUtil
import com.welsalia.permission.PermissionHelper
import com.anythink.nativead.api.ATNativeAdView
import com.zalveren.alneria.module.filelist.DiskFileListActivity
import com.zalveren.alneria.module.home_page.DefaultUnitAction
import com.zalveren.alneria.module.home_page.DefaultUnitCallback
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.home_page.HomePageViewModel
import com.zalveren.alneria.module.home_page.AddFileFolderDialogConfigurer
import com.zalveren.alneria.module.home_page.PermissionDeniedAction
import com.zalveren.alneria.module.home_page.ShowBottomDialogLambda
import com.zalveren.alneria.module.mine.vip.VipFragment
import com.alneria.module.search.SearchFileActivity
import com.zalveren.alneria.util.LoginErrorWrapper
import com.zalveren.alneria.util.LoginSuccessCallback
import com.rainy.dialog.DialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.ToastHelper
import kotlin.jvm.internal.Ref
import permission.PermissionChecker
import click.ClickBinder
import viewext.ViewVisibility

/**
 * Holds no observable fields, so the only triggers for a rebind are setPage and invalidateAll.
 */
class FragmentHomePageBindingImpl : FragmentHomePageBinding {
    companion object {
        /**
         * Null because the layout pulls in no included layouts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to slots 12 to 21 of the bindings array; slots 0 to 11 are filled from
         * views tagged for binding instead. For example R.id.nativeAdView lands in slot 21, which
         * the private constructor casts to ATNativeAdView.
         */
        private val sViewsWithIds: SparseIntArray by lazy {
            SparseIntArray().apply {
                put(R.id.titleRL, 12)
                put(R.id.tvScan, 13)
                put(R.id.imgScan, 14)
                put(R.id.tvUpload, 15)
                put(R.id.imgUpload, 16)
                put(R.id.recyclerView, 17)
                put(R.id.llNoneData, 18)
                put(R.id.llCover, 19)
                put(R.id.tvCloseTips, 20)
                put(R.id.nativeAdView, 21)
            }
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears the flags.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Views held only here rather than on the superclass; each receives one of the page listeners
     * in executeBindings.
     */
    private val mboundView7: LinearLayout
    private val mboundView6: LinearLayout
    private val mboundView5: LinearLayout
    private val mboundView9: LinearLayout
    private val mboundView4: LinearLayout
    private val mboundView0: FrameLayout
    private val mboundView2: ImageView
    private val mboundView3: RelativeLayout
    private val mboundView11: ImageView
    /**
     * Listener objects are created lazily on the first pass with a page, then kept and reused
     * across rebinds; only the fragment they point at changes.
     */
    private var mPageOnClickScanAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickSearchAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickMusicAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickSeekAllAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickHideAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageAddFileAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mPageOnClickVideoAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
    private var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
    private var mPageOnClickUploadAndroidViewViewOnClickListener: OnClickListenerImpl8? = null
    private var mPageOnClickWordAndroidViewViewOnClickListener: OnClickListenerImpl9? = null
    private var mPageOnClickImageAndroidViewViewOnClickListener: OnClickListenerImpl10? = null
    /**
     * mapBindings walks the root and fills a 22-slot array (indices 0 to 21), which the private
     * constructor then unpacks by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds)) {
    }

    /**
     * Each fixed slot is cast to the view type the layout must have there, so a changed layout
     * makes these casts throw. The 0 passed to super is the number of observed local fields,
     * consistent with onFieldChange returning false.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0, bindings[10] as ImageView, bindings[14] as ImageView, bindings[16] as ImageView, bindings[19] as LinearLayout, bindings[18] as LinearLayout, bindings[8] as LinearLayout, bindings[21] as ATNativeAdView, bindings[17] as RecyclerView, bindings[12] as RelativeLayout, bindings[20] as TextView, bindings[13] as TextView, bindings[15] as TextView, bindings[1] as ImageView) {
        // Clearing the binding tag once a view is captured keeps those views from being mapped
        // again.
        this.imgEye.setTag(null)
        this.llScan.setTag(null)
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView11 = bindings[11] as ImageView
        this.mboundView11.setTag(null)
        this.mboundView2 = bindings[2] as ImageView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as RelativeLayout
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as LinearLayout
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as LinearLayout
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as LinearLayout
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings[7] as LinearLayout
        this.mboundView7.setTag(null)
        this.mboundView9 = bindings[9] as LinearLayout
        this.mboundView9.setTag(null)
        this.vipBtn.setTag(null)
        // setRootTag lets the binding be found from its root view; invalidateAll must come last so
        // the first pass sees every field assigned.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Assigns 0x4 instead of OR-ing it, dropping any other pending bits; 0x4 also matches the 0x5
     * mask, so a full pass rebinds both listeners and the vip button.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Any nonzero bit means a pass is still owed; the lock pairs with the one in executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Id 25 routes to setPage and 30 to setViewModel; any other id returns false so the caller
     * knows the variable does not belong to this layout. A value of the wrong type makes the cast
     * throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (25 == variableId) {
            setPage(variable as HomePageFragment?)
        } else if (30 == variableId) {
            setViewModel(variable as HomePageViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * ORs in 0x1, so flags go from 0 to 1; executeBindings then matches the 0x5 mask but not 0x4,
     * so only listeners are rebound and the vip button's visibility is left as it was.
     */
    override fun setPage(mPage: HomePageFragment?) {
        this.mPage = mPage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mViewModel.
     */
    override fun setViewModel(mViewModel: HomePageViewModel?) {
        this.mViewModel = mViewModel
    }

    /**
     * Always false, since no observable field is registered and no change should ever mark this
     * binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Flags are copied and zeroed in one locked step, so a setPage racing with this pass sets its
     * bit again and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once into a local so the whole pass works with a single fragment even if setPage
        // runs meanwhile.
        val page = this.mPage
        var pageOnClickScanAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var mPageOnClickSearchAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var mPageOnClickMusicAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var mPageOnClickSeekAllAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var mPageOnClickHideAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
        var mPageAddFileAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
        var mPageOnClickVideoAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
        var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
        var mPageOnClickUploadAndroidViewViewOnClickListener: OnClickListenerImpl8? = null
        var mPageOnClickWordAndroidViewViewOnClickListener: OnClickListenerImpl9? = null
        var mPageOnClickImageAndroidViewViewOnClickListener: OnClickListenerImpl10? = null
        // 0x5 is 0x1 (page set) or 0x4 (full invalidation); either one rebinds every click
        // listener.
        if ((dirtyFlags and 0x5L) != 0L) {


            // Each block below fetches the cached listener, creates and stores it on first use,
            // then calls setValue(page); setValue returns null for a null fragment, which is why
            // each local is assigned through a null check.
            if (page != null) {
                // read Page::onClickScan
                var pageOnClickScan = this.mPageOnClickScanAndroidViewViewOnClickListener
                // read (page.onClickScan).setValue(value)

                if (pageOnClickScan == null) {
                    pageOnClickScan = OnClickListenerImpl()
                    this.mPageOnClickScanAndroidViewViewOnClickListener = pageOnClickScan
                }
                // The scan listener uses setValue's return directly; since page is non-null here
                // it returns the same object the other blocks keep.
                pageOnClickScanAndroidViewViewOnClickListener = pageOnClickScan.setValue(page)

                // read Page::onClickSearch
                var pageOnClickSearchAndroidViewViewOnClickListener = this.mPageOnClickSearchAndroidViewViewOnClickListener
                // read (page.onClickSearch).setValue(value)
                if (pageOnClickSearchAndroidViewViewOnClickListener == null) {
                    pageOnClickSearchAndroidViewViewOnClickListener = OnClickListenerImpl1()
                    this.mPageOnClickSearchAndroidViewViewOnClickListener = pageOnClickSearchAndroidViewViewOnClickListener
                }
                mPageOnClickSearchAndroidViewViewOnClickListener = if (pageOnClickSearchAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickSearchAndroidViewViewOnClickListener
                // read Page::onClickMusic
                var pageOnClickMusicAndroidViewViewOnClickListener = this.mPageOnClickMusicAndroidViewViewOnClickListener
                // read (page.onClickMusic).setValue(value)
                if (pageOnClickMusicAndroidViewViewOnClickListener == null) {
                    pageOnClickMusicAndroidViewViewOnClickListener = OnClickListenerImpl2()
                    this.mPageOnClickMusicAndroidViewViewOnClickListener = pageOnClickMusicAndroidViewViewOnClickListener
                }
                mPageOnClickMusicAndroidViewViewOnClickListener = if (pageOnClickMusicAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickMusicAndroidViewViewOnClickListener
                // read Page::onClickSeekAll
                var pageOnClickSeekAllAndroidViewViewOnClickListener = this.mPageOnClickSeekAllAndroidViewViewOnClickListener
                // read (page.onClickSeekAll).setValue(value)
                if (pageOnClickSeekAllAndroidViewViewOnClickListener == null) {
                    pageOnClickSeekAllAndroidViewViewOnClickListener = OnClickListenerImpl3()
                    this.mPageOnClickSeekAllAndroidViewViewOnClickListener = pageOnClickSeekAllAndroidViewViewOnClickListener
                }
                mPageOnClickSeekAllAndroidViewViewOnClickListener = if (pageOnClickSeekAllAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickSeekAllAndroidViewViewOnClickListener
                // read Page::onClickHide
                var pageOnClickHideAndroidViewViewOnClickListener = this.mPageOnClickHideAndroidViewViewOnClickListener
                // read (page.onClickHide).setValue(value)
                if (pageOnClickHideAndroidViewViewOnClickListener == null) {
                    pageOnClickHideAndroidViewViewOnClickListener = OnClickListenerImpl4()
                    this.mPageOnClickHideAndroidViewViewOnClickListener = pageOnClickHideAndroidViewViewOnClickListener
                }
                mPageOnClickHideAndroidViewViewOnClickListener = if (pageOnClickHideAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickHideAndroidViewViewOnClickListener
                // read Page::addFile
                var pageAddFileAndroidViewViewOnClickListener = this.mPageAddFileAndroidViewViewOnClickListener
                // read (page.addFile).setValue(value)
                if (pageAddFileAndroidViewViewOnClickListener == null) {
                    pageAddFileAndroidViewViewOnClickListener = OnClickListenerImpl5()
                    this.mPageAddFileAndroidViewViewOnClickListener = pageAddFileAndroidViewViewOnClickListener
                }
                mPageAddFileAndroidViewViewOnClickListener = if (pageAddFileAndroidViewViewOnClickListener.setValue(page) == null) null else pageAddFileAndroidViewViewOnClickListener
                // read Page::onClickVideo
                var pageOnClickVideoAndroidViewViewOnClickListener = this.mPageOnClickVideoAndroidViewViewOnClickListener
                // read (page.onClickVideo).setValue(value)
                if (pageOnClickVideoAndroidViewViewOnClickListener == null) {
                    pageOnClickVideoAndroidViewViewOnClickListener = OnClickListenerImpl6()
                    this.mPageOnClickVideoAndroidViewViewOnClickListener = pageOnClickVideoAndroidViewViewOnClickListener
                }
                mPageOnClickVideoAndroidViewViewOnClickListener = if (pageOnClickVideoAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickVideoAndroidViewViewOnClickListener
                // read Page::onClickVip
                var pageOnClickVipAndroidViewViewOnClickListener = this.mPageOnClickVipAndroidViewViewOnClickListener
                // read (page.onClickVip).setValue(value)
                if (pageOnClickVipAndroidViewViewOnClickListener == null) {
                    pageOnClickVipAndroidViewViewOnClickListener = OnClickListenerImpl7()
                    this.mPageOnClickVipAndroidViewViewOnClickListener = pageOnClickVipAndroidViewViewOnClickListener
                }
                mPageOnClickVipAndroidViewViewOnClickListener = if (pageOnClickVipAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickVipAndroidViewViewOnClickListener
                // read Page::onClickUpload
                var pageOnClickUploadAndroidViewViewOnClickListener = this.mPageOnClickUploadAndroidViewViewOnClickListener
                // read (page.onClickUpload).setValue(value)
                if (pageOnClickUploadAndroidViewViewOnClickListener == null) {
                    pageOnClickUploadAndroidViewViewOnClickListener = OnClickListenerImpl8()
                    this.mPageOnClickUploadAndroidViewViewOnClickListener = pageOnClickUploadAndroidViewViewOnClickListener
                }
                mPageOnClickUploadAndroidViewViewOnClickListener = if (pageOnClickUploadAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickUploadAndroidViewViewOnClickListener
                // read Page::onClickWord
                var pageOnClickWordAndroidViewViewOnClickListener = this.mPageOnClickWordAndroidViewViewOnClickListener
                // read (page.onClickWord).setValue(value)
                if (pageOnClickWordAndroidViewViewOnClickListener == null) {
                    pageOnClickWordAndroidViewViewOnClickListener = OnClickListenerImpl9()
                    this.mPageOnClickWordAndroidViewViewOnClickListener = pageOnClickWordAndroidViewViewOnClickListener
                }
                mPageOnClickWordAndroidViewViewOnClickListener = if (pageOnClickWordAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickWordAndroidViewViewOnClickListener
                // read Page::onClickImage
                var pageOnClickImageAndroidViewViewOnClickListener = this.mPageOnClickImageAndroidViewViewOnClickListener
                // read (page.onClickImage).setValue(value)
                if (pageOnClickImageAndroidViewViewOnClickListener == null) {
                    pageOnClickImageAndroidViewViewOnClickListener = OnClickListenerImpl10()
                    this.mPageOnClickImageAndroidViewViewOnClickListener = pageOnClickImageAndroidViewViewOnClickListener
                }
                mPageOnClickImageAndroidViewViewOnClickListener = if (pageOnClickImageAndroidViewViewOnClickListener.setValue(page) == null) null else pageOnClickImageAndroidViewViewOnClickListener
            } else {
                // With no page every local is null, so ClickBinder gets null for each control,
                // while the cached listener objects stay in their fields for later reuse; the scan
                // local is already null from its declaration.
                mPageOnClickSearchAndroidViewViewOnClickListener = null
                mPageOnClickMusicAndroidViewViewOnClickListener = null
                mPageOnClickSeekAllAndroidViewViewOnClickListener = null
                mPageOnClickHideAndroidViewViewOnClickListener = null
                mPageAddFileAndroidViewViewOnClickListener = null
                mPageOnClickVideoAndroidViewViewOnClickListener = null
                mPageOnClickVipAndroidViewViewOnClickListener = null
                mPageOnClickUploadAndroidViewViewOnClickListener = null
                mPageOnClickWordAndroidViewViewOnClickListener = null
                mPageOnClickImageAndroidViewViewOnClickListener = null
            }


            // Control to action pairs: eye icon toggles hiding, scan and upload switch list tabs,
            // slot 11 opens the full list, slot 2 adds a file, slot 3 searches, slots 4 to 7 open
            // video, image, word and music lists, vipBtn opens the vip page.
            ClickBinder.bind(this.imgEye, mPageOnClickHideAndroidViewViewOnClickListener)
            ClickBinder.bind(this.llScan, pageOnClickScanAndroidViewViewOnClickListener)
            ClickBinder.bind(this.mboundView11, mPageOnClickSeekAllAndroidViewViewOnClickListener)
            ClickBinder.bind(this.mboundView2, mPageAddFileAndroidViewViewOnClickListener)
            ClickBinder.bind(this.mboundView3, mPageOnClickSearchAndroidViewViewOnClickListener)
            ClickBinder.bind(this.mboundView4, mPageOnClickVideoAndroidViewViewOnClickListener)
            ClickBinder.bind(this.mboundView5, mPageOnClickImageAndroidViewViewOnClickListener)
            ClickBinder.bind(this.mboundView6, mPageOnClickWordAndroidViewViewOnClickListener)
            ClickBinder.bind(this.mboundView7, mPageOnClickMusicAndroidViewViewOnClickListener)
            ClickBinder.bind(this.mboundView9, mPageOnClickUploadAndroidViewViewOnClickListener)
            ClickBinder.bind(this.vipBtn, mPageOnClickVipAndroidViewViewOnClickListener)
        }
        // Runs only on a full invalidation, so the ad flag is read once per invalidateAll and not
        // on each setPage.
        if ((dirtyFlags and 0x4L) != 0L) {
            // Passes the ad flag and View.GONE to ViewVisibility.setVisible, which decides the
            // button's visibility from them.
            ViewVisibility.setVisible(this.vipBtn, AdUtil.isAdEnabled(), View.GONE)
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Set through setValue; onClick dereferences it with !!, which relies on executeBindings
         * handing out the listener only after setValue received a non-null page.
         */
        private var value: HomePageFragment? = null

        /**
         * Switches the home list to the scan tab: highlights scan, dims upload, sets the
         * hide-banner text, then reloads the list for the fragment's userId.
         */
        override fun onClick(view: View) {
            // With no user in the global live data, the toast asks the user to log in and
            // return@let ends the lambda, which is the rest of onClick, so nothing else runs.
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                viewModel.apply {
                    // 0xFF292929 exceeds Int.MAX_VALUE, so Kotlin types the literal as Long; toInt
                    // wraps it to the negative ARGB int that setTextColor expects. The darker
                    // value marks the active tab and 0xFF787878 the inactive one.
                    binding.tvScan.setTextColor(0xFF292929.toInt())
                    binding.imgScan.visibility = View.VISIBLE
                    binding.tvUpload.setTextColor(0xFF787878.toInt())
                    binding.imgUpload.visibility = View.INVISIBLE
                    // 隐藏最近浏览
                    binding.tvCloseTips.text = "已为您隐藏最浏览记录"
                    // Remembers the active tab; the see-all listener reads it to choose which list
                    // screen to open.
                    sourceType = 0
                    this.viewModel.loadFileList(userId)
                }
            }
        }

        /**
         * Returns null for a null fragment so executeBindings can bind no listener rather than one
         * that would fail on click.
         */
        fun setValue(value: HomePageFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                // Same login gate as scan, then opens SearchFileActivity with no extras.
                IntentStarter(viewModel).startActivity(SearchFileActivity::class.java, null)
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                viewModel.apply {
                    // Passes category code 2 with the fragment to DiskFileListActivity.start; the
                    // codes used in this file are 1, 2, 3, 4, 6 and 7.
                    DiskFileListActivity.start(2, viewModel)
                }
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                viewModel.apply {

                    // The code follows the last tab chosen: after a tap on upload, sourceType is
                    // 1, so this opens code 7; after scan it is 0 and opens code 6.
                    if (sourceType == 0) {
                        DiskFileListActivity.start(
                            6,
                            viewModel
                        )
                    } else {
                        DiskFileListActivity.start(
                            7,
                            viewModel
                        )
                    }
                }
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                viewModel.apply {
                    // Flips the mode on each tap: the first tap shows the closed-eye icon and the
                    // llCover overlay, the next restores the open eye and hides the overlay with
                    // GONE.
                    isSelectionMode = !isSelectionMode
                    if (isSelectionMode) {
                        binding.imgEye.setBackgroundResource(R.drawable.eye_close)
                        binding.llCover.visibility = View.VISIBLE
                    } else {
                        binding.imgEye.setBackgroundResource(R.drawable.eye_open)
                        binding.llCover.visibility = View.GONE
                    }
                }
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: HomePageFragment? = null

        /**
         * Unlike the other listeners, a missing user starts a login flow here instead of only
         * showing a toast; with a user present it checks permissions before opening the add-file
         * dialog.
         */
        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    val activity = viewModel.requireActivity()
                    val loginCall = DefaultUnitAction
                    val loginError = DefaultUnitCallback
                    // When ads are disabled, or the helper reports the user as logged in, control
                    // falls through to loginCall below.
                    if (AdUtil.isAdEnabled()) {
                        if (!AhzyCommonHelper.isLoggedIn(activity)) {
                            val errorWrapper = LoginErrorWrapper(loginError)
                            val successCallback = LoginSuccessCallback(activity, loginCall, loginError)
                            // Without stored login info, the user is sent to log in through an
                            // activity result; with it, the success callback runs at once.
                            if (!AhzyCommonHelper.hasLoginInfo(activity)) {
                                ToastHelper.show(activity, "请先登陆")
                                // a headless fragment receives the login result
                                val supportFragmentManager = activity.supportFragmentManager
                                val fragment = Fragment()
                                // A headless fragment with no view is added only to own the
                                // activity-result registration and receive the login result.
                                supportFragmentManager.beginTransaction().add(fragment, "loginActivityResultFragment")
                                    .commit()
                                // Registration has to happen before the fragment reaches CREATED;
                                // because commit is asynchronous, this call still comes before
                                // that state.
                                val launcher = fragment.registerForActivityResult(
                                    ActivityResultContracts.StartActivityForResult(),
                                    LoginResultCallback(fragment, supportFragmentManager, successCallback, errorWrapper)
                                )
                                // launchWhenCreated holds LoginLaunchBlock until the fragment is
                                // created, so the launcher is used only once the fragment is
                                // attached.
                                fragment.lifecycleScope
                                    .launchWhenCreated(LoginLaunchBlock(launcher, activity, null, null))
                                // A bare return, allowed because let is inline, exits onClick
                                // itself and not just the lambda.
                                return
                            }
                            // Login info is present, so the success callback is run straight away.
                            successCallback.invoke()
                            return
                        }
                    }
                    // Reached when ads are disabled or the helper reports a login, or when the
                    // logged-in check in the branch above passes.
                    loginCall.invoke()
                }else{
                    val activity = viewModel.requireActivity()
                    val permissions = viewModel.permissions
                    // permissions is spread as varargs; the dialog opens only when every one of
                    // them is granted.
                    if (PermissionChecker.isGranted(activity, *permissions)) {
                        // The Ref box is handed to the configurer before the dialog exists, so the
                        // configurer has to read ref.element later rather than at construction.
                        val ref = Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding?>?>()
                        val dialog = DialogFactory.bottomDialog(AddFileFolderDialogConfigurer(ref, viewModel))
                        // Filled only after bottomDialog returns, closing the loop so the dialog's
                        // own setup code can reach the dialog.
                        ref.element = dialog
                        dialog.show(viewModel)
                    } else {
                        // Asks for the permissions with a rationale saying camera and storage
                        // access is needed for adding files; the last two arguments handle the
                        // denied and granted outcomes.
                        PermissionHelper.request(
                            viewModel,
                            permissions.toList(),
                            "为了保障新增文件功能正常使用需申请相机与储存权限",
                            PermissionDeniedAction(viewModel),
                            ShowBottomDialogLambda(viewModel)
                        )
                    }
                }
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                viewModel.apply {
                    DiskFileListActivity.start(1, viewModel)
                }
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl7 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            // Has no login gate; it opens VipFragment from the host activity whether or not a user
            // is present.
            value!!.let { viewModel ->
                val activity = viewModel.requireActivity()
                val starter = IntentStarter(activity)
                // The showBackBtn extra set to true is passed along to VipFragment.
                starter.putExtra("showBackBtn", true)
                starter.startFragment(VipFragment::class.java)
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl7? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl8 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                // Mirror of the scan listener: upload becomes the highlighted tab and scan is
                // dimmed.
                viewModel.apply {
                    binding.tvScan.setTextColor(0xFF787878.toInt())
                    binding.imgScan.visibility = View.INVISIBLE
                    binding.tvUpload.setTextColor(0xFF292929.toInt())
                    binding.imgUpload.visibility = View.VISIBLE
                    // The banner text names recently uploaded records instead of the browsing
                    // history the scan tab names.
                    binding.tvCloseTips.text = "已为您隐藏最近上传记录"
                    // Value 1 makes the see-all listener open code 7 instead of 6.
                    sourceType = 1
                    // Loads from loadSourceFileList rather than loadFileList, so the list shows
                    // the uploaded files for the same userId.
                    this.viewModel.loadSourceFileList(userId)
                }
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl8? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl9 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                viewModel.apply {
                    // Same login gate, then category code 4.
                    DiskFileListActivity.start(4, viewModel)
                }
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl9? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl10 : View.OnClickListener {
        private var value: HomePageFragment? = null

        override fun onClick(view: View) {
            value!!.let { viewModel ->
                if (AhzyGlobalLiveData.oAhzyUserLiveData.value == null) {
                    ToastHelper.show(viewModel, "请先登录")
                    return@let
                }
                viewModel.apply {
                    // Same login gate, then category code 3.
                    DiskFileListActivity.start(3, viewModel)
                }
            }
        }

        fun setValue(value: HomePageFragment?): OnClickListenerImpl10? {
            this.value = value
            return if (value == null) null else this
        }
    }
}
