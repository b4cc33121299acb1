/*
 * A shared action that does nothing, for callers that need a no-argument function.
 */
package com.zalveren.alneria.module.home_page

class NoopAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val noop = NoopAction()
    }
}
