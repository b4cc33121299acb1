/*
 * Holds the three required credential strings returned by MyApi.getOssToken.
 */
package com.zalveren.alneria.data.bean

data class TokenResponse(val accessKeyId: String, val accessKeySecret: String, val securityToken: String)
