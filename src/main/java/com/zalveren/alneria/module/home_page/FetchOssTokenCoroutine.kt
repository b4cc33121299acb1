package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope

/**
 * 调用接口获取Oss的Token的协程
 * */
class FetchOssTokenCoroutine(
    private val viewModel: HomePageViewModel
):suspend (CoroutineScope)->Any?{
    /**
     * The scope is unused, and the result is returned as Any? unchecked.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return  viewModel.api.getOssToken()
    }

}
