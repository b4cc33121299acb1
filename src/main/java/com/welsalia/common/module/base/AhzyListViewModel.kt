/*
 * Typed base for list screens; it adds only the item type parameter to AhzyViewModel.
 */
package com.welsalia.common.module.base

import android.app.Application

abstract class AhzyListViewModel<T>(app: Application) : AhzyViewModel(app)
