/*
 * Requests account free space for the global user's id; with no user, the id becomes the text
 * "null".
 */
package com.zalveren.alneria.module.mine

import com.welsalia.common.data.bean.AhzyGlobalLiveData

suspend fun MineViewModel.fetchAccountSpace() =
    api.getAccountFreeSpace((AhzyGlobalLiveData.oAhzyUserLiveData.value?.id).toString())
