/*
 * Base view model that provides a loading flag and execute. execute runs a suspend block as a
 * CoroutineJob in viewModelScope, so the work is cancelled when the view model is cleared.
 */
package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.CoroutineJob
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    val loading = MutableLiveData(false)

    /**
     * postValue lets these be called from any thread; observers see the value on the main thread.
     */
    fun showLoading() = loading.postValue(true)

    fun hideLoading() = loading.postValue(false)

    fun <T> execute(block: suspend CoroutineScope.() -> T) = CoroutineJob(viewModelScope, block)

    companion object {
        // A static form of execute for Java callers.
        @JvmStatic
        fun <T> execute(viewModel: BaseViewModel, block: suspend CoroutineScope.() -> T) = viewModel.execute(block)
    }
}
