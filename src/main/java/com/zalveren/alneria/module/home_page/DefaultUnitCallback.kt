/*
 * Empty ()->Unit singleton; invoking it has no effect at all.
 */
package com.zalveren.alneria.module.home_page

object DefaultUnitCallback:()->Unit{
    override fun invoke(){}
}
