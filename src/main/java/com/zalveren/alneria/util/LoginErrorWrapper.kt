/*
 * Wraps an error action as a no-argument function object that just runs it.
 */
package com.zalveren.alneria.util

class LoginErrorWrapper(private val onError: () -> Unit) : () -> Unit {
    override fun invoke() = onError()
}
