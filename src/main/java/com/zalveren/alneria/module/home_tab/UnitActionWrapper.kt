/*
 * Both tab-change listeners pass their no-op actions through this wrapper.
 */
package com.zalveren.alneria.module.home_tab

/**
 * 包装一个 () -> Unit 动作并在调用时执行它
 */
class UnitActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
