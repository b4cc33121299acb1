/*
 * Envelope for every MyApi reply: a code, an optional msg and nullable data of type T.
 */
package com.zalveren.alneria.data.net

data class HttpOuterResult<out T>(val code: Int, val msg: String? = null, val data: T? = null)
