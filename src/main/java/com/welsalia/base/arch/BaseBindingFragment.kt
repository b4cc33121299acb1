/*
 * Base fragment that inflates a data binding layout and exposes it as mViewBinding. A subclass
 * that overrides getLayoutId with a nonzero id gets that layout; otherwise inflateBinding derives
 * the layout from the subclass's binding type argument. initView runs once the view exists.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<VB : ViewDataBinding> : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before then throws an uninitialized-property error.
     */
    lateinit var mViewBinding: VB

    open fun getLayoutId() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = if (getLayoutId() != 0) {
            // attachToParent is false because the fragment manager attaches the returned root
            // itself.
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        } else {
            inflateBinding(this, inflater, container)
        }
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}
}
