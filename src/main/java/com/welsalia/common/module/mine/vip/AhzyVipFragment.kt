/*
 * Runs the VIP purchase page. Once the view exists it tints the status bar, adds the top margin to
 * the padding, sets the protocol text, wires the membership recheck to a toast from AdUtil.isVip,
 * lets the subclass initialise and then loads goods through the view model. purchase reads the
 * view model's selected good and pay channel, pays through PayHelper, toasts the outcome and marks
 * the activity result OK when payment went through.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseBindingFragment
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.util.AdUtil
import com.welsalia.huifualipay.PayHelper
import toast.ToastHelper

abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseBindingFragment<VB>() {
    abstract val viewModel: VM

    fun obtainViewModel() = viewModel

    abstract fun getTopMargin(): Int

    abstract fun getProtocolView(): TextView

    abstract fun getReCheckVipView(): TextView

    abstract fun createRecyclerView(): RecyclerView

    abstract fun getBarColor(): Int

    abstract fun isEnabled(): Boolean

    abstract fun initData()

    abstract fun onGoodsInfoLoaded(success: Boolean)

    open fun onBackPressed() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = getBarColor()
        view.setPadding(view.paddingLeft, view.paddingTop + getTopMargin(), view.paddingRight, view.paddingBottom)
        getProtocolView().text = "开通即同意《会员服务协议》"
        getReCheckVipView().setOnClickListener {
            ToastHelper.show(this, if (AdUtil.isVip()) "已是会员" else "未查询到会员")
        }
        initData()
        // Runs after initData, so subclass setup is finished before onGoodsInfoLoaded can fire;
        // that callback gets false on failure or on an empty list.
        viewModel.loadGoods { onGoodsInfoLoaded(it) }
    }

    fun goBack() {
        // A subclass returning true from onBackPressed keeps the activity open.
        if (!onBackPressed()) requireActivity().finish()
    }

    fun purchase(renewalScene: String?, channel: PayChannel?) {
        // With nothing selected, a toast asks the user to pick an item and no payment starts.
        val good = viewModel.selectGood.value?.goodInfo ?: return ToastHelper.show(this, "请选择商品")
        // A null channel falls back to the view model's current choice, WEPAY until
        // selectPayChannel changes it.
        PayHelper.pay(requireActivity(), good.id, channel ?: viewModel.payChannel.value!!) { paid ->
            ToastHelper.show(this, if (paid) "开通成功" else "支付未完成")
            if (paid) requireActivity().setResult(Activity.RESULT_OK)
        }
    }

    companion object {
        @JvmStatic
        fun startRenewalDirect(fragment: AhzyVipFragment<*, *>) = fragment.purchase("0", PayChannel.ALIPAY)

        @JvmStatic
        fun startRenewalWithScene(fragment: AhzyVipFragment<*, *>) =
            fragment.purchase(fragment.viewModel.selectGood.value?.goodInfo?.renewalScene, PayChannel.ALIPAY)
    }
}
