/*
 * Runs a keyword search when the keyboard's search key is pressed. It rejects empty input with a
 * toast. Otherwise it hides the keyboard, stores the keyword and a refresh flag on the activity,
 * and asks the view model to search with the activity's current paging values.
 */
package com.alneria.module.search

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import toast.ToastHelper

class SearchEditorActionListener(val activity: SearchResultActivity) : TextView.OnEditorActionListener{
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when(actionId){
            EditorInfo.IME_ACTION_SEARCH ->{
                //判断输入框是否为空
                if (TextUtils.isEmpty(activity.binding.etSearch.text.toString())){
                    ToastHelper.show(activity, "请输入搜索内容")
                    // Returning true consumes the action, so the keyboard stays open while the
                    // prompt shows.
                    return true
                }
                activity.hideKeyboard()
                // The flag is set before the call because search reads the value from the activity
                // fields.
                activity.isRefresh = true
                activity.keyword =
                    activity.binding.etSearch.text.toString()
                //关键词搜索
                activity.viewModel.search(
                    activity.keyword,
                    activity.pageNum,
                    activity.isRefresh,
                    activity.pageSize
                )
            }
            else -> {}
        }
        // A successful search and any other action return false, so the framework's default editor
        // handling still runs.
        return false
    }
}
