/*
 * Suspend loader that ignores its scope and returns the BUY_DURATION config value from
 * AhzyCommonHelper, passing null as the first argument.
 */
package com.zalveren.alneria.module.home_page

import com.welsalia.common.AhzyCommonHelper
import kotlinx.coroutines.CoroutineScope

internal class BuyDurationLoader : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return AhzyCommonHelper.getConfigValue(null, "BUY_DURATION")
    }
}
