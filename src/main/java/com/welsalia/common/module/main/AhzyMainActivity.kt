/*
 * Main screen base: inflates the subclass's binding type, makes it the content view and only then
 * calls initTabs with the saved state, so binding is ready inside initTabs and restored state
 * reaches the tab setup.
 */
package com.welsalia.common.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.inflateBinding

abstract class AhzyMainActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB

    abstract val viewModel: VM

    abstract fun initTabs(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        initTabs(savedInstanceState)
    }
}
