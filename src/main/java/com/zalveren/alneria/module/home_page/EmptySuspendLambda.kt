/*
 * Error handler taking a scope and a throwable that does nothing, so any error passed in is
 * dropped.
 */
package com.zalveren.alneria.module.home_page

import kotlinx.coroutines.CoroutineScope

/**
 * 忽略异常的空协程
 * */
class EmptySuspendLambda : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        e: Throwable
    ) {
    }

}
