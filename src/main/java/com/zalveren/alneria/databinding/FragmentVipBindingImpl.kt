/*
 * Binds the VIP screen's layout to a VipViewModel and a VipFragment. Setters and change handlers
 * record what changed as bits in a mask under a lock and request a rebind. executeBindings then
 * takes and clears the mask, reads only the view-model data whose bits are set, and derives extra
 * bits from what it reads, such as how many goods the list holds. Each view update, including the
 * four included item_good bindings, runs behind its own mask test. Clicks reach the fragment
 * through three reused listener objects, while the two pay-channel rows call back into the view
 * model through numbered callbacks.
 */
package com.zalveren.alneria.databinding

import com.zalveren.alneria.R
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import click.ClickBinder
import com.zalveren.alneria.generated.callback.OnClickListener
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.zalveren.alneria.module.mine.MineFragment
import com.zalveren.alneria.module.mine.vip.VipFragment
import com.zalveren.alneria.module.mine.vip.VipViewModel
import viewext.ViewVisibility

/**
 * Implements OnClickListener.Listener so the numbered OnClickListener instances created in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
open class FragmentVipBindingImpl : FragmentVipBinding, OnClickListener.Listener {
    /**
     * The three listener objects are created the first time a non-null fragment is bound and are
     * kept afterward. Later binds only swap the fragment they hold.
     */
    private var mOnClickListenerOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mOnClickListenerOnClickPayAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mOnClickListenerOnClickSettingAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    /**
     * Bit meanings: 0x1 goods1, 0x2 goodInfoList, 0x4 goods0, 0x8 payChannelEnableList, 0x10
     * payChannel, 0x20 goods3, 0x40 selectGood, 0x80 goods2, 0x100 fragment, 0x200 view model,
     * 0x400 full invalidate. Higher bits exist only in executeBindings' local copy. The starting
     * value of -1 is replaced with 0x400 by the constructor's invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Views driven by expressions here but not exposed by the base class. Each number is the
     * view's slot in the array built by mapBindings.
     */
    private val mboundView0: FrameLayout
    private val mboundView2: ImageView
    private val mboundView4: ConstraintLayout
    private val mboundView5: ImageView
    private val mboundView6: ConstraintLayout
    private val mboundView7: ImageView
    private val mboundView9: TextView
    /**
     * mCallback8 carries source id 2 and mCallback7 carries source id 1. Both dispatch into
     * _internalCallbackOnClick, which turns the id into a pay channel.
     */
    private val mCallback8: View.OnClickListener?
    private val mCallback7: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds)
    )

    /**
     * objects is the 25-slot array filled by mapBindings. The 8 passed to super is the number of
     * local observable ids, matching the eight branches of onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, objects: Array<Any?>) : super(
        bindingComponent, root, 8,
        objects[22] as TextView?, objects[1] as ImageView?, objects[20] as LinearLayout?, objects[17] as ImageView?,
        objects[10] as ItemGoodBinding?, objects[11] as ItemGoodBinding?, objects[12] as ItemGoodBinding?,
        objects[13] as ItemGoodBinding?,
        objects[18] as TextView?, objects[24] as TextView?, objects[8] as RelativeLayout?,
        objects[19] as HorizontalScrollView?,
        objects[3] as LinearLayout?, objects[23] as TextView?, objects[15] as RelativeLayout?,
        objects[16] as RelativeLayout?,
        objects[14] as RelativeLayout?, objects[21] as TextView?
    ) {
        // Tags are cleared on each bound view after mapping, so they no longer hold the layout's
        // binding markers.
        backBtn.tag = null
        // Registers each included item binding as a child of this binding.
        setContainedBinding(goods0)
        setContainedBinding(goods1)
        setContainedBinding(goods2)
        setContainedBinding(goods3)
        mboundView0 = objects[0] as FrameLayout
        mboundView0.tag = null
        mboundView2 = objects[2] as ImageView
        mboundView2.tag = null
        mboundView4 = objects[4] as ConstraintLayout
        mboundView4.tag = null
        mboundView5 = objects[5] as ImageView
        mboundView5.tag = null
        mboundView6 = objects[6] as ConstraintLayout
        mboundView6.tag = null
        mboundView7 = objects[7] as ImageView
        mboundView7.tag = null
        mboundView9 = objects[9] as TextView
        mboundView9.tag = null
        purchaseBtn.tag = null
        purchaseOptionLL.tag = null
        // Associates this binding object with the root view.
        setRootTag(root)
        mCallback8 = OnClickListener(this, 2)
        mCallback7 = OnClickListener(this, 1)
        // Queues the first full bind. Bit 0x400 is part of every gate mask in executeBindings, so
        // every section runs on that pass.
        invalidateAll()
    }

    /**
     * Runs on rebind. It computes values in phases: listeners, view-model reads, derived bits,
     * list element reads, and finally view writes. Each phase is gated by masks built from the
     * bits above, so an unchanged source costs nothing.
     */
    public override fun executeBindings() {
        // The mask is copied and zeroed inside the lock. A change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The variables are read once, so every phase of this pass sees the same fragment and view
        // model.
        val vipFragment: VipFragment? = mOnClickListener
        val vipViewModel: VipViewModel? = mViewModel
        val payListener: OnClickListenerImpl?
        val settingListener: OnClickListenerImpl1?
        val backListener: OnClickListenerImpl2?
        // The click listeners are only rebuilt when the fragment variable changes
        if (dirtyFlags and 0x500L != 0L && vipFragment != null) {
            // Reuses the stored instance. setValue points it at the current fragment and returns
            // it, or returns null for a null fragment.
            var onClickPay = mOnClickListenerOnClickPayAndroidViewViewOnClickListener
            if (onClickPay == null) {
                onClickPay = OnClickListenerImpl()
                mOnClickListenerOnClickPayAndroidViewViewOnClickListener = onClickPay
            }
            payListener = onClickPay.setValue(vipFragment)
            var onClickSetting = mOnClickListenerOnClickSettingAndroidViewViewOnClickListener
            if (onClickSetting == null) {
                onClickSetting = OnClickListenerImpl1()
                mOnClickListenerOnClickSettingAndroidViewViewOnClickListener = onClickSetting
            }
            settingListener = onClickSetting.setValue(vipFragment)
            var onClickBack = mOnClickListenerOnClickBackAndroidViewViewOnClickListener
            if (onClickBack == null) {
                onClickBack = OnClickListenerImpl2()
                mOnClickListenerOnClickBackAndroidViewViewOnClickListener = onClickBack
            }
            backListener = onClickBack.setValue(vipFragment)
        } else {
            backListener = null
            payListener = null
            settingListener = null
        }
        var vipViewModelGoodInfoList: List<*>?
        var goodInfoListNotNull: Boolean
        var vipViewModelPayChannelEnableListContainsPayChannelALIPAY: Boolean
        var vipViewModelPayChannelEnableListContainsPayChannelWEPAY: Boolean
        var vipViewModelPayChannelDrawableMboundView5: Drawable?
        var vipViewModelSelectGoodGetGoodInfo: GoodInfo?
        var vipViewModelSelectGoodGetGoodInfoJavaLangObjectNull: Boolean
        var vipViewModelPayChannelDrawableMboundView7: Drawable?
        if (dirtyFlags and 0x65aL != 0L) {
            if (dirtyFlags and 0x602L != 0L) {
                // Registering under local id 1 makes a later change of this LiveData call
                // onChangeViewModelOGoodInfoList, which sets bit 0x2. A null view model gives a
                // null list.
                val goodInfoListData: LiveData<*>? = vipViewModel?.goodInfoList
                updateLiveDataRegistration(1, goodInfoListData)
                vipViewModelGoodInfoList = goodInfoListData?.value as List<*>?
                goodInfoListNotNull = vipViewModelGoodInfoList != null
                if (dirtyFlags and 0x602L != 0L) {
                    // A non-null list sets bits 0x1000, 0x100000, 0x4000000 and 0x10000000, which
                    // allow the size tests for >2, >0, >1 and >3 below. A null list sets the other
                    // four bits, so all four tests stay false.
                    dirtyFlags = if (goodInfoListNotNull) {
                        dirtyFlags or 0x1000L or 0x100000L or 0x4000000L or 0x10000000L
                    } else {
                        dirtyFlags or 0x800L or 0x80000L or 0x2000000L or 0x8000000L
                    }
                }
            } else {
                vipViewModelGoodInfoList = null
                goodInfoListNotNull = false
            }
            // The enable list is an ObservableArrayList, so it is registered with
            // updateRegistration under id 3. Its contents decide whether each pay row is shown.
            if (dirtyFlags and 0x608L != 0L) {
                val vipViewModelPayChannelEnableList: ObservableArrayList<PayChannel>? =
                    vipViewModel?.payChannelEnableList
                updateRegistration(3, vipViewModelPayChannelEnableList)
                if (vipViewModelPayChannelEnableList != null) {
                    vipViewModelPayChannelEnableListContainsPayChannelALIPAY =
                        vipViewModelPayChannelEnableList.contains(PayChannel.ALIPAY)
                    vipViewModelPayChannelEnableListContainsPayChannelWEPAY =
                        vipViewModelPayChannelEnableList.contains(PayChannel.WEPAY)
                } else {
                    vipViewModelPayChannelEnableListContainsPayChannelWEPAY = false
                    vipViewModelPayChannelEnableListContainsPayChannelALIPAY = false
                }
            } else {
                vipViewModelPayChannelEnableListContainsPayChannelWEPAY = false
                vipViewModelPayChannelEnableListContainsPayChannelALIPAY = false
            }
            // Registered under id 4. The current channel decides which of the two pay-row icons
            // shows as selected.
            if (dirtyFlags and 0x610L != 0L) {
                val payChannelData: LiveData<*>? = vipViewModel?.payChannel
                updateLiveDataRegistration(4, payChannelData)
                val vipViewModelPayChannel = payChannelData?.value as PayChannel?
                val payChannelIsAlipay = vipViewModelPayChannel == PayChannel.ALIPAY
                val payChannelIsWepay = vipViewModelPayChannel == PayChannel.WEPAY
                if (dirtyFlags and 0x610L != 0L) {
                    dirtyFlags = dirtyFlags or (if (payChannelIsAlipay) 1073741824L else 536870912L)
                }
                if (dirtyFlags and 0x610L != 0L) {
                    dirtyFlags = dirtyFlags or (if (payChannelIsWepay) 16384L else 8192L)
                }
                // Example: with ALIPAY, mboundView7 gets vector_selected and mboundView5 gets
                // vector_unselected. With WEPAY the reverse happens. A null channel leaves both
                // unselected.
                vipViewModelPayChannelDrawableMboundView7 = if (payChannelIsAlipay) {
                    AppCompatResources.getDrawable(mboundView7.context, R.drawable.vector_selected)
                } else {
                    AppCompatResources.getDrawable(mboundView7.context, R.drawable.vector_unselected)
                }
                vipViewModelPayChannelDrawableMboundView5 = if (payChannelIsWepay) {
                    AppCompatResources.getDrawable(mboundView5.context, R.drawable.vector_selected)
                } else {
                    AppCompatResources.getDrawable(mboundView5.context, R.drawable.vector_unselected)
                }
            } else {
                vipViewModelPayChannelDrawableMboundView5 = null
                vipViewModelPayChannelDrawableMboundView7 = null
            }
            if (dirtyFlags and 0x640L != 0L) {
                // Registered under id 6. The selected wrapper is unwrapped to its GoodInfo, which
                // supplies the price text.
                val vipViewModelSelectGood: LiveData<*>? = vipViewModel?.selectGood
                updateLiveDataRegistration(6, vipViewModelSelectGood)
                val goodinfoWrap = vipViewModelSelectGood?.value as GoodInfoWrap?
                vipViewModelSelectGoodGetGoodInfo = goodinfoWrap?.goodInfo
                vipViewModelSelectGoodGetGoodInfoJavaLangObjectNull = ("" + vipViewModelSelectGoodGetGoodInfo) != null
                if (dirtyFlags and 0x640L != 0L) {
                    dirtyFlags = if (vipViewModelSelectGoodGetGoodInfoJavaLangObjectNull) {
                        dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags or 0x8000L
                    }
                }
            } else {
                vipViewModelSelectGoodGetGoodInfo = null
                vipViewModelSelectGoodGetGoodInfoJavaLangObjectNull = false
            }
        } else {
            vipViewModelSelectGoodGetGoodInfo = null
            vipViewModelSelectGoodGetGoodInfoJavaLangObjectNull = false
            vipViewModelPayChannelDrawableMboundView5 = null
            vipViewModelGoodInfoList = null
            vipViewModelPayChannelEnableListContainsPayChannelWEPAY = false
            vipViewModelPayChannelDrawableMboundView7 = null
            vipViewModelPayChannelEnableListContainsPayChannelALIPAY = false
            goodInfoListNotNull = false
        }
        var vipViewModelGoodInfoListSizeMore1: Boolean
        var vipViewModelGoodInfoListSizeMore0: Boolean
        var vipViewModelGoodInfoListSizeMore3: Boolean
        var vipViewModelGoodInfoListSizeMore2: Boolean
        // 0x14101000 is the union of the four gate bits set for a non-null list. A null list
        // counts as size 0.
        if (dirtyFlags and 0x14101000L != 0L) {
            val vipViewModelGoodInfoListSize = vipViewModelGoodInfoList?.size ?: 0
            // Example: a list of 3 goods gives >0, >1 and >2 true and >3 false, so goods3 later
            // receives null while goods0 to goods2 receive items 0 to 2.
            vipViewModelGoodInfoListSizeMore1 = dirtyFlags and 0x4000000L != 0L && vipViewModelGoodInfoListSize > 1
            vipViewModelGoodInfoListSizeMore3 = dirtyFlags and 0x10000000L != 0L && vipViewModelGoodInfoListSize > 3
            vipViewModelGoodInfoListSizeMore0 = dirtyFlags and 0x100000L != 0L && vipViewModelGoodInfoListSize > 0
            vipViewModelGoodInfoListSizeMore2 = dirtyFlags and 0x1000L != 0L && vipViewModelGoodInfoListSize > 2
        } else {
            vipViewModelGoodInfoListSizeMore2 = false
            vipViewModelGoodInfoListSizeMore1 = false
            vipViewModelGoodInfoListSizeMore0 = false
            vipViewModelGoodInfoListSizeMore3 = false
        }
        // The price text is realPrice joined to an empty string. When the selected good has no
        // GoodInfo, 0.0 is used, giving "0.0".
        var vipViewModelSelectGoodGetGoodInfoGetRealPriceJavaLangObject: String? =
            if (dirtyFlags and 0x10000L != 0L) {
                "" + (if (vipViewModelSelectGoodGetGoodInfo != null) vipViewModelSelectGoodGetGoodInfo.realPrice else 0.0)
            } else {
                null
            }
        // Each size test that passes sets an index bit: >2 sets 0x400000, >0 sets 0x100000000, >1
        // sets 0x1000000 and >3 sets 0x40000. The element reads below check these bits.
        if (dirtyFlags and 0x602L != 0L) {
            if (!goodInfoListNotNull) {
                vipViewModelGoodInfoListSizeMore2 = false
            }
            if (!goodInfoListNotNull) {
                vipViewModelGoodInfoListSizeMore0 = false
            }
            if (!goodInfoListNotNull) {
                vipViewModelGoodInfoListSizeMore1 = false
            }
            if (!goodInfoListNotNull) {
                vipViewModelGoodInfoListSizeMore3 = false
            }
            if (dirtyFlags and 0x602L != 0L) {
                dirtyFlags = if (vipViewModelGoodInfoListSizeMore2) dirtyFlags or 0x400000L else dirtyFlags or 0x200000L
            }
            if (dirtyFlags and 0x602L != 0L) {
                dirtyFlags = if (vipViewModelGoodInfoListSizeMore0) dirtyFlags or 0x100000000L else dirtyFlags or 0x80000000L
            }
            if (dirtyFlags and 0x602L != 0L) {
                dirtyFlags = if (vipViewModelGoodInfoListSizeMore1) dirtyFlags or 0x1000000L else dirtyFlags or 0x800000L
            }
            if (dirtyFlags and 0x602L != 0L) {
                dirtyFlags = if (vipViewModelGoodInfoListSizeMore3) dirtyFlags or 0x40000L else dirtyFlags or 0x20000L
            }
        } else {
            vipViewModelGoodInfoListSizeMore1 = false
            vipViewModelGoodInfoListSizeMore0 = false
            vipViewModelGoodInfoListSizeMore3 = false
            vipViewModelGoodInfoListSizeMore2 = false
        }
        // The price text is only applied when selectGood, the view model or full invalidate is
        // marked.
        val selectGoodChanged = dirtyFlags and 0x640L != 0L
        if (selectGoodChanged) {
            if (!vipViewModelSelectGoodGetGoodInfoJavaLangObjectNull) {
                vipViewModelSelectGoodGetGoodInfoGetRealPriceJavaLangObject = ""
            }
        } else {
            vipViewModelSelectGoodGetGoodInfoGetRealPriceJavaLangObject = null
        }
        // Each index is read only when its bit shows the list is longer than that index. A short
        // list is therefore never indexed past its end. Elements are cast to GoodInfoWrap?.
        val goodInfoWrap3 = if (dirtyFlags and 0x40000L != 0L && vipViewModelGoodInfoList != null) {
            vipViewModelGoodInfoList[3] as GoodInfoWrap?
        } else {
            null
        }
        val goodInfoWrap0 = if (dirtyFlags and 0x100000000L != 0L && vipViewModelGoodInfoList != null) {
            vipViewModelGoodInfoList[0] as GoodInfoWrap?
        } else {
            null
        }
        val goodInfoWrap2 = if (dirtyFlags and 0x400000L != 0L && vipViewModelGoodInfoList != null) {
            vipViewModelGoodInfoList[2] as GoodInfoWrap?
        } else {
            null
        }
        val goodInfoWrap1 = if (dirtyFlags and 0x1000000L != 0L && vipViewModelGoodInfoList != null) {
            vipViewModelGoodInfoList[1] as GoodInfoWrap?
        } else {
            null
        }
        val goodInfoListChanged = dirtyFlags and 0x602L != 0L
        val goods1Wrap: GoodInfoWrap?
        val goods0Wrap: GoodInfoWrap?
        val goods2Wrap: GoodInfoWrap?
        val goods3Wrap: GoodInfoWrap?
        if (goodInfoListChanged) {
            goods1Wrap = if (!vipViewModelGoodInfoListSizeMore1) null else goodInfoWrap1
            goods0Wrap = if (vipViewModelGoodInfoListSizeMore0) goodInfoWrap0 else null
            goods2Wrap = if (!vipViewModelGoodInfoListSizeMore2) null else goodInfoWrap2
            goods3Wrap = if (!vipViewModelGoodInfoListSizeMore3) null else goodInfoWrap3
        } else {
            goods3Wrap = null
            goods0Wrap = null
            goods1Wrap = null
            goods2Wrap = null
        }
        // Back, settings (mboundView2) and purchase listeners are rebound when the fragment
        // changes or on full invalidate.
        if (dirtyFlags and 0x500L != 0L) {
            ClickBinder.bind(backBtn, backListener)
            ClickBinder.bind(mboundView2, settingListener)
            ClickBinder.bind(purchaseBtn, payListener)
        }
        // These values depend on no variable, so they are set only on full invalidate. Each item
        // learns its fixed position 0 to 3, and the pay rows get their numbered callbacks.
        if (dirtyFlags and 0x400L != 0L) {
            goods0.setGoodIndex(0)
            goods1.setGoodIndex(1)
            goods2.setGoodIndex(2)
            goods3.setGoodIndex(3)
            ClickBinder.bind(mboundView4, mCallback7)
            ClickBinder.bind(mboundView6, mCallback8)
        }
        if (goodInfoListChanged) {
            goods0.setGoodInfoWrap(goods0Wrap)
            goods1.setGoodInfoWrap(goods1Wrap)
            goods2.setGoodInfoWrap(goods2Wrap)
            goods3.setGoodInfoWrap(goods3Wrap)
        }
        // 0x600 is the view-model bit plus full invalidate. Each item binding gets the same view
        // model as this one.
        if (dirtyFlags and 0x600L != 0L) {
            goods0.setViewModel(vipViewModel)
            goods1.setViewModel(vipViewModel)
            goods2.setViewModel(vipViewModel)
            goods3.setViewModel(vipViewModel)
        }
        // mboundView4 follows whether WEPAY is enabled and mboundView6 whether ALIPAY is. Clicking
        // these rows selects the same channels through callbacks 1 and 2.
        if (dirtyFlags and 0x608L != 0L) {
            ViewVisibility.setVisible(mboundView4, vipViewModelPayChannelEnableListContainsPayChannelWEPAY, 4)
            ViewVisibility.setVisible(mboundView6, vipViewModelPayChannelEnableListContainsPayChannelALIPAY, 4)
        }
        if (dirtyFlags and 0x610L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView5, vipViewModelPayChannelDrawableMboundView5)
            ImageViewBindingAdapter.setImageDrawable(mboundView7, vipViewModelPayChannelDrawableMboundView7)
        }
        if (selectGoodChanged) {
            TextViewBindingAdapter.setText(mboundView9, vipViewModelSelectGoodGetGoodInfoGetRealPriceJavaLangObject)
        }
        // Children run after this binding has pushed their index, wrapper and view model, so they
        // bind against the new values.
        executeBindingsOn(goods0)
        executeBindingsOn(goods1)
        executeBindingsOn(goods2)
        executeBindingsOn(goods3)
    }

    /**
     * Only field id 0 marks the binding. Any other id returns false, which reports no pending
     * work. goods0 uses bit 0x4.
     */
    private fun onChangeGoods0(binding: ItemGoodBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x1 for goods1. Bit 0x1 is not part of any gate mask in executeBindings, so it leads to
     * no view update there.
     */
    private fun onChangeGoods1(binding: ItemGoodBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x80 for goods2, which like goods1's bit is not tested by executeBindings.
     */
    private fun onChangeGoods2(binding: ItemGoodBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 for goods3, which like goods1's bit is not tested by executeBindings.
     */
    private fun onChangeGoods3(binding: ItemGoodBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 re-runs the list read, the size tests and the item wrapper updates.
     */
    private fun onChangeViewModelOGoodInfoList(data: MutableLiveData<List<GoodInfoWrap>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 re-runs the channel read and both pay-row icons.
     */
    private fun onChangeViewModelOPayChannel(data: MutableLiveData<PayChannel>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 re-runs the enable-list checks and pay-row visibility.
     */
    private fun onChangeViewModelOPayChannelEnableList(list: ObservableArrayList<PayChannel>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 re-runs the selected good read and the price text.
     */
    private fun onChangeViewModelOSelectGood(data: MutableLiveData<GoodInfoWrap>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    // Source 1 is the WeChat pay option, source 2 the Alipay option
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // Any source id other than 1 or 2, or a missing view model, leaves the selection
        // unchanged.
        val viewModel: AhzyVipViewModel?
        val channel: PayChannel
        if (sourceId != 1) {
            if (sourceId != 2) {
                return
            }
            viewModel = mViewModel
            if (viewModel == null) {
                return
            }
            channel = PayChannel.ALIPAY
        } else {
            viewModel = mViewModel
            if (viewModel == null) {
                return
            }
            channel = PayChannel.WEPAY
        }
        viewModel.selectPayChannel(channel)
    }

    /**
     * Own bits are checked first under the lock. Otherwise the binding is pending if any of the
     * four item bindings still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (goods0.hasPendingBindings()) {
            return true
        }
        if (goods1.hasPendingBindings()) {
            return true
        }
        if (goods2.hasPendingBindings()) {
            return true
        }
        if (goods3.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites rather than ORs. Any finer bits are dropped, which is harmless because 0x400
     * alone re-runs every section. Each item binding is also invalidated before the rebind
     * request.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1024L
        }
        goods0.invalidateAll()
        goods1.invalidateAll()
        goods2.invalidateAll()
        goods3.invalidateAll()
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeGoods1(obj as ItemGoodBinding?, fieldId)
            1 -> onChangeViewModelOGoodInfoList(obj as MutableLiveData<List<GoodInfoWrap>>?, fieldId)
            2 -> onChangeGoods0(obj as ItemGoodBinding?, fieldId)
            3 -> onChangeViewModelOPayChannelEnableList(obj as ObservableArrayList<PayChannel>?, fieldId)
            4 -> onChangeViewModelOPayChannel(obj as MutableLiveData<PayChannel>?, fieldId)
            5 -> onChangeGoods3(obj as ItemGoodBinding?, fieldId)
            6 -> onChangeViewModelOSelectGood(obj as MutableLiveData<GoodInfoWrap>?, fieldId)
            7 -> onChangeGoods2(obj as ItemGoodBinding?, fieldId)
            else -> false
        }
    }

    /**
     * Passes the owner to the four item bindings, so their LiveData observation follows the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        goods0.setLifecycleOwner(lifecycleOwner)
        goods1.setLifecycleOwner(lifecycleOwner)
        goods2.setLifecycleOwner(lifecycleOwner)
        goods3.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Stores the fragment and sets bit 0x100, which rebuilds and rebinds the three button
     * listeners. 21 is the id setVariable uses for this variable.
     */
    override fun setOnClickListener(onClickListener: VipFragment?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * Id 21 sets the fragment and id 30 the view model. Any other id returns false so the caller
     * knows the variable is not used here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (21 == variableId) {
            setOnClickListener(variable as VipFragment?)
        } else {
            if (30 != variableId) {
                return false
            }
            setViewModel(variable as VipViewModel?)
        }
        return true
    }

    /**
     * Sets bit 0x200, which is part of every view-model gate, so every value derived from the view
     * model is re-read and re-registered.
     */
    override fun setViewModel(viewModel: VipViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * Back button handler. onClick asserts a non-null fragment, and setValue only hands this
     * object out when the fragment is non-null.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: VipFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            value.goBack()
        }

        /**
         * Returning null for a null fragment makes the caller bind null instead of a listener
         * holding nothing.
         */
        fun setValue(value: VipFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Settings handler. It opens MineFragment through IntentStarter on the fragment's activity.
     * requireActivity throws if the fragment is not attached.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: VipFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            MineFragment.defaultFlag
            val activity: FragmentActivity = value.requireActivity()
            IntentStarter(activity).startFragment(MineFragment::class.java)
        }

        fun setValue(value: VipFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        private var value: VipFragment? = null

        /**
         * Purchase handler. A selected good whose GoodInfo marks Alipay renewal goes to one of two
         * renewal starts. Everything else, including no selection, calls purchase(null, null).
         */
        override fun onClick(view: View) {
            val value = this.value!!
            val selectGood = value.obtainViewModel().selectGood.value
            val alipayRenewal: Boolean = if (selectGood != null) {
                val goodInfo = selectGood.goodInfo
                goodInfo != null && goodInfo.isAlipayRenewal
            } else {
                false
            }
            var renewalScene: String? = null
            if (alipayRenewal) {
                val currentGood = value.obtainViewModel().selectGood.value
                if (currentGood != null) {
                    val goodInfo = currentGood.goodInfo
                    if (goodInfo != null) {
                        renewalScene = goodInfo.renewalScene
                    }
                }
                // Example: renewalScene "0" uses startRenewalDirect. Any other value, including
                // null, uses startRenewalWithScene.
                if (renewalScene == "0") {
                    AhzyVipFragment.startRenewalDirect(value)
                } else {
                    AhzyVipFragment.startRenewalWithScene(value)
                }
            } else {
                value.purchase(null, null)
            }
        }

        fun setValue(value: VipFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        /**
         * Shared layout metadata, sized for the same 25 slots the constructor reads.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(25)
        private val sViewsWithIds: SparseIntArray

        init {
            // The view in slot 3 includes four item_good layouts. They fill slots 10 to 13, which
            // the constructor passes on as goods0 to goods3.
            sIncludes.setIncludes(
                3, arrayOf("item_good", "item_good", "item_good", "item_good"),
                intArrayOf(10, 11, 12, 13), intArrayOf(R.layout.item_good, R.layout.item_good, R.layout.item_good, R.layout.item_good)
            )
            // Views found by id only, with no expressions, mapped to slots 14 to 24 of the
            // constructor's array.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.topRL, 14)
            sViewsWithIds.put(R.id.titleRL1, 15)
            sViewsWithIds.put(R.id.titleRL2, 16)
            sViewsWithIds.put(R.id.crownImg, 17)
            sViewsWithIds.put(R.id.payTips, 18)
            sViewsWithIds.put(R.id.purchaseOptionHSV, 19)
            sViewsWithIds.put(R.id.benefitsLL, 20)
            sViewsWithIds.put(R.id.vipTitle, 21)
            sViewsWithIds.put(R.id.autoRenewTips, 22)
            sViewsWithIds.put(R.id.reCheckVip, 23)
            sViewsWithIds.put(R.id.protocol, 24)
        }
    }
}
