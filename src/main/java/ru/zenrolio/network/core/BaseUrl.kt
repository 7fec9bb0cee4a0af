package ru.zenrolio.network.core

/**
 * Not a data class, so equals compares references, not baseUrl and secure.
 */
class BaseUrl(
    val baseUrl: String,
    val secure: Boolean,
)
