package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope

class FreeSpaceErrorLogger
:suspend (CoroutineScope, Throwable)->Unit{
    // Logs only the throwable's message. The error is not rethrown.
    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {
        s8.a_2.a.b("getAccountFreeSpace error ==>>"+ it.message)

    }

}
