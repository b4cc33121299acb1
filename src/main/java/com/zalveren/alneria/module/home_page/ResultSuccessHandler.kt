/*
 * Posts true to requestSuccess only for a non-null response with code 200. Any other result is
 * ignored, and the loading state is left untouched.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.net.HttpOuterResult

class ResultSuccessHandler(
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke(result: HttpOuterResult<*>?) {
        if (result != null) {
            if (result.code == 200) {
                viewModel.requestSuccess.postValue(true)
            }
        }
    }
}
