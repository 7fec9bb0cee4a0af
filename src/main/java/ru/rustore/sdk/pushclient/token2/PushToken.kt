/*
 * Holds a push token value plus an optional external token, which may be null.
 */
package ru.rustore.sdk.pushclient.token2

data class PushToken(
    val pushTokenValue: String,
    val externalToken: String?,
)
