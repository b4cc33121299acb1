/*
 * A no-op ()->Unit object for places that need a callback that does nothing.
 */
package com.zalveren.alneria.module.home_page

object DefaultUnitAction:()->Unit{
    override fun invoke() {}
}
