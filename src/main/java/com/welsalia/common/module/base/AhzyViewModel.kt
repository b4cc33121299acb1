/*
 * Adds nothing to BaseViewModel, so every AhzyViewModel subclass gets exactly its behaviour.
 */
package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

open class AhzyViewModel(app: Application) : BaseViewModel(app)
