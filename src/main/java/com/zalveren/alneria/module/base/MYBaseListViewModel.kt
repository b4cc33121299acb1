/*
 * Abstract list view-model base that only passes the Application to AhzyListViewModel.
 */
package com.zalveren.alneria.module.base

import android.app.Application

import com.welsalia.common.module.base.AhzyListViewModel

abstract class MYBaseListViewModel<T>(app: Application) : AhzyListViewModel<T>(app)
