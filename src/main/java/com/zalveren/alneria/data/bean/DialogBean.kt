/*
 * A dialog list row; name is its only field and what ItemBinder shows.
 */
package com.zalveren.alneria.data.bean

data class DialogBean(val name: String)
