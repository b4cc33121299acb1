/*
 * Current user record: only an optional id, null by default.
 */
package com.welsalia.common.data.bean

class User(val id: String? = null)
