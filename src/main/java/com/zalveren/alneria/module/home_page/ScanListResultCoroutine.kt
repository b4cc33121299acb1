/*
 * Applies a scan list response: loading is hidden in every case, and only code 200 replaces
 * homeFiles and posts fileListLoaded, while other responses leave the list as it was.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.ScanFileBean
import com.zalveren.alneria.data.net.HttpOuterResult

internal suspend fun HomePageViewModel.handleScanListResult(result: HttpOuterResult<List<ScanFileBean>>?) {

    hideLoading()

    if (result != null && result.code == 200){

        // The list is cleared before data is checked, so a 200 with null data still empties the
        // list and signals loaded.
        homeFiles.clear()

        result.data?.let {

            // At most the first five entries are kept
            if (it.size > 5){

                // With 8 entries, subList(0, 5) keeps indices 0 to 4.
                homeFiles.addAll(it.subList(0, 5))

            }else{
                homeFiles.addAll(it)
            }

        }

        fileListLoaded.postValue(true)

    }
}
