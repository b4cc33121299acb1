/*
 * A stateless function object that does nothing, used as the VIP listener's ad completion action.
 */
package com.zalveren.alneria.module.home_tab

object VipNoOpAction : () -> Unit {
    override fun invoke() {}
}
