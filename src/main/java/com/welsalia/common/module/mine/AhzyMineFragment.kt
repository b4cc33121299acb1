/*
 * Mine page base: subclasses supply their view model and a TextView on top of
 * BaseBindingFragment's binding.
 */
package com.welsalia.common.module.mine

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseBindingFragment

abstract class AhzyMineFragment<VB : ViewDataBinding, VM : AhzyMineViewModel> : BaseBindingFragment<VB>() {
    abstract fun createViewModel(): VM

    abstract fun createTextView(): TextView
}
