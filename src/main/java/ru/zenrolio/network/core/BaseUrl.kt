package ru.zenrolio.network.core

/**
 * Not a data class, so equals compares references, not the fields. isMockHost (also read as
 * isMock) makes the features serve their bundled raw responses instead of the server.
 */
class BaseUrl(
    val url: String,
    val isMockHost: Boolean,
) {
    val baseUrl: String get() = url
    val isMock: Boolean get() = isMockHost
}
