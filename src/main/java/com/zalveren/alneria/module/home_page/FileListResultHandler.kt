/*
 * Handles the home-page file-list response. It first hides the loading state. On code 200 it
 * replaces the view model's list with at most five entries and posts true to fileListLoaded. A
 * null result or any other code posts nothing.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.data.net.HttpOuterResult

class FileListResultHandler(
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke(result: HttpOuterResult<*>?) {
        viewModel.hideLoading()
        if (result != null) {
            if (result.code == 200) {
                // The clear comes before the null check, so a 200 with null data leaves the list
                // empty and still signals loaded.
                viewModel.homeFiles.clear()
                val list = result.data as List<HomeFileListBean>?
                if (list != null) {
                    // Keep at most the first five entries
                    if (list.size > 5) {
                        // For example, a list of eight entries keeps indices 0 through 4.
                        viewModel.homeFiles.addAll(list.subList(0, 5))
                    } else {
                        viewModel.homeFiles.addAll(list)
                    }
                }
                viewModel.fileListLoaded.postValue(true)
            }
        }
    }
}
