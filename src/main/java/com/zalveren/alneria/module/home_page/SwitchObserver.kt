/*
 * Observer that forwards each changed value, null included, to the block given at construction,
 * inside a switch on type.
 */
package com.zalveren.alneria.module.home_page

import androidx.lifecycle.Observer

class SwitchObserver

    : Observer<Any?> {
    private val type: Int

    private val block: (Any?) -> Unit

    // Both fields are private and set only here, so type and block stay fixed for the observer's
    // lifetime.
    constructor(type:Int,block:(Any?)->Unit){
       this.type = type
       this.block=block
    }
    override fun onChanged(value: Any?) {
        when(type){
            0->{
                block(value)}
            1->{
                block(value)}
            2->{
                block(value)}
            else->{
                block(value)}
        }
    }
}
