/*
 * VIP purchase page built on AhzyVipFragment, supplying its layout, protocol and recheck views,
 * bar color and back handling. Once goods load, it selects the first discounted good, shows up to
 * four goods slots, and opens a discount dialog for non-VIP users. A load failure toasts, switches
 * tab, and makes every later resume switch tab again. Back press either closes the activity as
 * cancelled or, in back-button mode with a selected good, starts the ViewModel countdown and shows
 * a retention dialog with payment-channel choice. On destroy the accumulated time is added to the
 * stored last VIP time and saved.
 */
package com.zalveren.alneria.module.mine.vip

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.AdUtil
import com.rainy.dialog.DialogFactory
import com.zalveren.alneria.R
import com.zalveren.alneria.databinding.DialogVipDiscountBinding
import com.zalveren.alneria.databinding.FragmentVipBinding
import event.ChangeTabEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.greenrobot.eventbus.EventBus
import immersive.ImmersiveHelper
import util.PrefsHelper
import toast.ToastHelper

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    var countDownTimer: CountDownTimer? = null
    private var offerCountDown: Job? = null

    /**
     * Read from the host activity's intent on first use, so the fragment must be attached by then;
     * a missing extra counts as false. It decides both the header layout and what back press does.
     */
    private val showBackBtn by lazy {
        requireActivity().intent.getBooleanExtra("showBackBtn", false)
    }
    /**
     * Only ever set to true, in onGoodsInfoLoaded; nothing here clears it.
     */
    var loadFailed: Boolean = false
    /**
     * Koin receives the fragment's arguments Bundle as definition parameters when building the
     * ViewModel.
     */
    override val viewModel by viewModel<VipViewModel> { parametersOf(arguments) }

    override fun getTopMargin(): Int {
        return 30
    }

    override fun getProtocolView(): TextView {
        return mViewBinding.protocol
    }

    override fun getReCheckVipView(): TextView {
        return mViewBinding.reCheckVip
    }

    override fun createRecyclerView(): RecyclerView {
        return RecyclerView(requireContext())
    }

    override fun getBarColor(): Int {
        return -10573313
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Done after the activity exists, since the helper works on the activity.
        ImmersiveHelper.setup(requireActivity())
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // After a failed goods load, every return to this screen switches to the first tab.
        if(loadFailed){
            EventBus.getDefault().post(ChangeTabEvent())
        }
    }

    override fun onGoodsInfoLoaded(success: Boolean) {
        if (success) {
            // 默认选中有折扣的商品
            viewModel.selectedGood = viewModel.goodInfoList.value?.firstOrNull { it.getGoodInfo().getReducedSwitch() == true }?.getGoodInfo()
            // goodsList feeds the slot visibility below, so it must be set before those checks
            // run.
            viewModel.goodsList.value = viewModel.goodInfoList.value

            viewModel.selectedGood.toString()
            try {

                // Slot i is shown only while the list has more than i items, and the first missing
                // slot is hidden. For example, size 2 shows goods0 and goods1, hides goods2 and
                // leaves goods3 as it was. A null list throws at !!, which is caught, leaving all
                // slots unchanged.
                if (viewModel.goodsList.value!!.size > 0) {
                    mViewBinding.goods0.root.visibility = View.VISIBLE
                    if (viewModel.goodsList.value!!.size > 1) {
                        mViewBinding.goods1.root.visibility = View.VISIBLE
                        if (viewModel.goodsList.value!!.size > 2) {
                            mViewBinding.goods2.root.visibility = View.VISIBLE
                            if (viewModel.goodsList.value!!.size > 3) {
                                mViewBinding.goods3.root.visibility = View.VISIBLE
                            } else {
                                mViewBinding.goods3.root.visibility = View.GONE
                            }
                        } else {
                            mViewBinding.goods2.root.visibility = View.GONE
                        }
                    } else {
                        mViewBinding.goods1.root.visibility = View.GONE
                    }
                } else {
                    mViewBinding.goods0.root.visibility = View.GONE
                }

            } catch (e: Exception) {
            }
            // 非会员且有折扣商品时弹出限时优惠
            val discountGood = viewModel.selectedGood
            if (discountGood != null && !AdUtil.isVip()) {
                DialogFactory.create(DiscountDialogConfigurer(discountGood, this)).show(this)
            }
        } else {
            // The tab switches at once here, and loadFailed then makes onResume repeat it.
            ToastHelper.show(this, "加载商品信息失败，请稍后再试")
            EventBus.getDefault().post(ChangeTabEvent())

            loadFailed = true
        }
    }

    /**
     * Every branch returns true, so the caller always treats back as handled.
     */
    override fun onBackPressed(): Boolean {

        // Outside back-button mode, back closes the activity as cancelled at once, with the same
        // steps as FinishActivityOnCancel written inline.
        if (!showBackBtn) {
            val currentActivity = activity
            if (currentActivity != null && !currentActivity.isFinishing) {
                currentActivity.setResult(Activity.RESULT_CANCELED)
                currentActivity.finish()
            } else {
                LogHelper.warn("IntentUtils activity is null or is finishing")
            }
            return true
        }

        val selectGood = viewModel.selectedGood
        // With no good selected there is nothing to offer, so the activity closes as cancelled.
        if (selectGood == null) {
            FinishActivityOnCancel(this).invoke()
            return true
        }

        // Wrapped so the close button can dismiss the dialog first and then finish the activity.
        val cancelRun = Runnable { FinishActivityOnCancel(this).invoke() }

        // 每秒刷新优惠倒计时
        if (offerCountDown?.isActive != true) offerCountDown = viewModel.viewModelScope.launch {
            // Runs in the ViewModel's scope, so it keeps ticking after the dialog closes. It steps
            // down 1000 ms each second and stops at 0; a later press while it runs starts no other.
            while ((viewModel.countDown.value ?: 0L) > 0L) {
                delay(1000)
                // coerceAtLeast stops a remainder below one second from going negative: 400 ms
                // becomes 0, which ends the loop.
                viewModel.countDown.value = ((viewModel.countDown.value ?: 0L) - 1000).coerceAtLeast(0L)
            }
        }

        // Full-size dialog that neither an outside tap nor back can cancel; only its close and
        // next buttons dismiss it.
        com.rainy.dialog.DialogFactory.create<DialogVipDiscountBinding> {
            widthScale = 1.0f
            heightScale = 1.0f
            gravity = 1
            layoutId = R.layout.dialog_vip_discount
            setOutsideCancelable(false)
            setBackCancelable(false)
            // With the fragment as lifecycle owner and the ViewModel's countDown LiveData bound,
            // the dialog's text follows the ticking coroutine while it is shown.
            bindAction = { binding: DialogVipDiscountBinding, dialog: Dialog ->
                binding.lifecycleOwner = this@VipFragment
                binding.countDown = this@VipFragment.viewModel.countDown
                binding.viewModel = selectGood
                binding.onClickClose = View.OnClickListener {
                    // Close dismisses the dialog and then finishes the activity as cancelled.
                    dialog.dismiss()
                    cancelRun.run()
                }
                binding.onClickNext = View.OnClickListener {
                    // Next keeps the offered good selected and only dismisses, so the user stays
                    // on the page to pay.
                    this@VipFragment.viewModel.selectedGood = selectGood
                    dialog.dismiss()
                }

                binding.discountPrice.text = "${selectGood.getRealPrice()}"
                binding.vipName.text = "${selectGood.getName()}"
                binding.adCountDownTV.setVisibility(View.GONE)

                binding.onClickWechat = View.OnClickListener {
                    // Each payment button marks its own icon as selected, resets the other icon
                    // and passes its channel to the ViewModel.
                    binding.ivWechat.setImageResource(R.drawable.qzone_selected)
                    binding.ivQq.setImageResource(R.drawable.bg_select_other)
                    this@VipFragment.viewModel.selectPayChannel(PayChannel.WEPAY)
                }
                binding.onClickAliPay = View.OnClickListener {
                    binding.ivWechat.setImageResource(R.drawable.bg_select_other)
                    binding.ivQq.setImageResource(R.drawable.qzone_selected)
                    this@VipFragment.viewModel.selectPayChannel(PayChannel.ALIPAY)
                }
            }
        }.show(this)
        return true
    }

    /**
     * Wires the binding to the ViewModel and to this fragment as click listener. showBackBtn then
     * picks either the back button with the second title bar, or the first title bar without a
     * back button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = viewModel
        mViewBinding.onClickListener = this

        if (showBackBtn) {
            mViewBinding.backBtn.visibility = View.VISIBLE

            mViewBinding.titleRL1.visibility = View.GONE
            mViewBinding.titleRL2.visibility = View.VISIBLE

        } else {
            mViewBinding.backBtn.visibility = View.GONE

            mViewBinding.titleRL1.visibility = View.VISIBLE
            mViewBinding.titleRL2.visibility = View.GONE

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The offer's countdown would otherwise tick on into a page that has no activity.
        countDownTimer?.cancel()

        // 将累计时长加到上次vip时间后保存
        val lastVipTime =
            viewModel.lastVipTimeLazy.value + (viewModel.accumulatedTime.value ?: 0L)
        // context is null once the fragment is detached, and then nothing is saved.
        context?.let {
            PrefsHelper.putLong(it, "lastVipTime", lastVipTime)
        }
    }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
