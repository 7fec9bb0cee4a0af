/*
 * Chooses each base URL per call: a non-blank system property wins, otherwise the URL the caller
 * passes is returned unchanged.
 */
package ru.zenrolio.network.core

/**
 * The settings for the servers' base URLs: system properties app.server.url (backend and chat
 * REST), app.socket.url and app.upload.url. Tests and local runs point them at the stand-in server
 * (e.g. http://127.0.0.1:8080/); unset, each stand keeps the URLs written in the code.
 */
object ServerUrls {
    private fun setting(name: String): String? = System.getProperty(name)?.takeIf { it.isNotBlank() }

    private val server: String?
        get() = setting("app.server.url")?.let { if (it.endsWith("/")) it else "$it/" }

    fun api(url: String): String = server ?: url

    fun chatApi(url: String): String = server ?: url

    fun chatSocket(url: String): String = setting("app.socket.url") ?: url

    fun chatUpload(url: String): String = setting("app.upload.url") ?: url
}
