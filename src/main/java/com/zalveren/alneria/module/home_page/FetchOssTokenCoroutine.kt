/*
 * Wraps the view model's OSS token request as a suspend function of a scope; the scope is unused
 * and the API result, possibly null, is returned unchanged.
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.TokenResponse
import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope

/**
 * 调用接口获取Oss的Token的协程
 * */
class FetchOssTokenCoroutine(
    private val viewModel: HomePageViewModel
):suspend (CoroutineScope)->HttpOuterResult<TokenResponse>?{
    override suspend fun invoke(scope: CoroutineScope): HttpOuterResult<TokenResponse>? {
        return  viewModel.api.getOssToken()
    }

}
