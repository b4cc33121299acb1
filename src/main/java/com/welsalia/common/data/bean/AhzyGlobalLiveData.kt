/*
 * Holds the one process-wide LiveData of the current User; a null value counts as logged out for
 * AhzyCommonHelper.isLoggedIn.
 */
package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

object AhzyGlobalLiveData {
    val oAhzyUserLiveData = MutableLiveData<User>()
}
