package com.vk.push.common

/**
 * Pairs an app's package name with a public key string, compared by value as a data class.
 */
data class AppInfo(
    val packageName: String,
    val pubKey: String
)
