/*
 * Loads a folder's file list for the move/copy screen, turning a sort label into one of three
 * order parameters for the request. fetchSortedFiles and refreshSortedFiles use the same label
 * mapping. They differ only in that refreshing empties fileList first and attaches different
 * success and error handlers. Both paths show loading, pass a FetchFilesRequest to execute and
 * then register handlers on the returned job.
 */
package com.zalveren.alneria.module.operate

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.BaseViewModel
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.MyApi

class MoveCopyFileViewModel(app: Application, val api: MyApi) : BaseViewModel(app) {

    /**
     * A shared mutable list that callers can see; in this class only refreshFiles clears it.
     */
    val fileList: ArrayList<HomeFileListBean> = ArrayList()
    val fileListLoaded: MutableLiveData<Boolean> = MutableLiveData()
    val hasError: MutableLiveData<Boolean> = MutableLiveData()
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    val isComplete: MutableLiveData<Boolean> = MutableLiveData()
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Each label sets exactly one order parameter and leaves the other two empty. For example,
     * "Z-A" sends nameOrder "desc" with empty dateOrder and sizeOrder, and any label not listed
     * sends all three empty.
     */
    fun fetchSortedFiles(userId: String, screenType: String) {
        when (screenType) {
            "A-Z" -> fetchFiles(this, userId, nameOrder = "asc")
            "Z-A" -> fetchFiles(this, userId, nameOrder = "desc")
            "最大" -> fetchFiles(this, userId, sizeOrder = "asc")
            "最小" -> fetchFiles(this, userId, sizeOrder = "desc")
            "更新" -> fetchFiles(this, userId, dateOrder = "asc")
            "更早" -> fetchFiles(this, userId, dateOrder = "desc")
            else -> fetchFiles(this, userId)
        }
    }

    fun refreshSortedFiles(userId: String, screenType: String) {
        when (screenType) {
            "A-Z" -> refreshFiles(this, userId, nameOrder = "asc")
            "Z-A" -> refreshFiles(this, userId, nameOrder = "desc")
            "最大" -> refreshFiles(this, userId, sizeOrder = "asc")
            "最小" -> refreshFiles(this, userId, sizeOrder = "desc")
            "更新" -> refreshFiles(this, userId, dateOrder = "asc")
            "更早" -> refreshFiles(this, userId, dateOrder = "desc")
            else -> refreshFiles(this, userId)
        }
    }

    companion object {

        /**
         * All three orders default to empty strings. fetchFiles doesn't clear fileList, so
         * whatever it already holds stays in place when the success handler runs.
         */
        fun fetchFiles(
            viewModel: MoveCopyFileViewModel, userId: String,
            nameOrder: String = "", dateOrder: String = "", sizeOrder: String = ""
        ) {
            viewModel.showLoading()
            val job = viewModel.execute(
                block = FetchFilesRequest(
                    viewModel,
                    userId,
                    nameOrder,
                    dateOrder,
                    sizeOrder
                )
            )
            job.onSuccess(block = FetchFilesSuccessHandler(viewModel))
            job.onError(block = FetchFilesErrorHandler(viewModel))
        }

        fun refreshFiles(
            viewModel: MoveCopyFileViewModel, userId: String, nameOrder: String = "",
            dateOrder: String = "", sizeOrder: String = ""
        ) {
            // The list is cleared before the request starts, so it stays empty while the reload is
            // in flight.
            viewModel.fileList.clear()
            viewModel.showLoading()
            val job = viewModel.execute(
                block = FetchFilesRequest(
                    viewModel,
                    userId,
                    nameOrder,
                    dateOrder,
                    sizeOrder
                )
            )
            job.onSuccess { FileListResultHandler(viewModel)(it) }
            job.onError { FreeSpaceErrorHandler(viewModel)(it) }
        }
    }
}
