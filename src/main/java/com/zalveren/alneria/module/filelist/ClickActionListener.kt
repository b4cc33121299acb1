package com.zalveren.alneria.module.filelist

import android.app.Dialog
import android.view.View
import com.welsalia.base.util.IntentStarter
import com.google.gson.internal.c_2
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.home_page.HomePageFragment
import com.zalveren.alneria.module.mine.vip.FreeSpaceGrantedAction
import com.zalveren.alneria.module.mine.vip.VipFragment
import com.rainy.dialog.CommonBindDialog

/**
 * 按 kind 分派的点击事件
 */
class ClickActionListener(val kind: Int, val target: Any, val second: Any?, val third: Any?) : View.OnClickListener {
    /**
     * kind decides how target, second and third are cast. Passing arguments that don't match the
     * kind throws ClassCastException at click time.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = target as DiskFileGridAdapter
                val item = second as HomeFileListBean
                val holder = third as DiskFileGridAdapter.SelectViewHolder
                // Does nothing when the adapter has no more-click callback set.
                adapter.onMoreClickListener?.invoke(item, holder.llItem)
                return
            }
            // Opens VipFragment with its back button shown, dismisses the dialog if one was given,
            // and cancels HomePageFragment's countdown.
            1 -> {
                val bindDialog = target as CommonBindDialog<*>
                val launcher = IntentStarter(bindDialog.requireActivity())
                launcher.putExtra("showBackBtn", true)
                launcher.startFragment(VipFragment::class.java)
                (second as Dialog?)?.dismiss()
                (third as HomePageFragment).countDownTimer?.cancel()
                return
            }
            else -> {
                // Every kind other than 0 and 1 lands here. In this branch third must be a
                // VipFragment, not a HomePageFragment.
                val bindDialog = target as CommonBindDialog<*>
                c_2.i(
                    bindDialog.requireActivity(),
                    FreeSpaceGrantedAction(
                        bindDialog
                    )
                )
                (second as Dialog?)?.dismiss()
                //中断倒计时
                (third as VipFragment).countDownTimer?.cancel()
                return
            }
        }
    }
}
