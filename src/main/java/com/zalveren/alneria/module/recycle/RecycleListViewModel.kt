/*
 * Loads the recycle bin list into the shared fileList and restores or permanently deletes files by
 * id. Every successful action reloads the list, and listLoaded tells the screen to redraw.
 */
package com.zalveren.alneria.module.recycle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.MyApi
import logging.LogHelper
import toast.ToastHelper

class RecycleListViewModel(app: Application, val api: MyApi) : BaseViewModel(app) {

    val fileList = ArrayList<HomeFileListBean>()
    val listLoaded = MutableLiveData<Boolean>()

    fun loadList(userId: String) {
        // Loading is hidden on success and on error, whatever the reply code.
        showLoading()
        val job = execute { api.getRecycleList(userId) }
        job.onSuccess {
            hideLoading()
            // A non-200 reply keeps the old list and posts no flag.
            if (it.code == 200) {
                fileList.clear()
                it.data?.let { data -> fileList.addAll(data) }
                listLoaded.postValue(true)
            }
        }
        job.onError {
            hideLoading()
            LogHelper.error("recycle list error ==>>${it.message}")
        }
    }

    /**
     * restore true puts the files back, false deletes them for good; the list reloads after.
     */
    fun handleFiles(userId: String, ids: List<String>, restore: Boolean) {
        val job = execute {
            if (restore) api.doRestoreFile(userId, ids) else api.doDeleteRecycleFile(userId, ids)
        }
        job.onSuccess {
            // The reload shows the loading indicator again. A failed code shows the server msg or
            // "操作失败".
            if (it.code == 200) loadList(userId) else ToastHelper.show(it.msg ?: "操作失败")
        }
        job.onError { LogHelper.error("recycle error ==>>${it.message}") }
    }
}
