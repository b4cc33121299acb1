/*
 * Account storage figures from getAccountFreeSpace, both kept as nullable strings.
 */
package com.zalveren.alneria.data.bean

data class AccountSpaceResponse(val totalStorageUsedMb: String? = null, val storageLimitGb: String? = null)
