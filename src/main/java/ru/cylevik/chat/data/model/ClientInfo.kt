/*
 * Value type for a client token, a key-value map and a marker; clientToken is an alias for token.
 */
package ru.cylevik.chat.data.model

data class ClientInfo(val token: String, val data: Map<String, String>, val marker: String) {

    val clientToken: String
        get() = token

    /**
     * Only token and marker are checked, so an empty data map alone does not make this true.
     */
    fun isEmpty(): Boolean {
        return token.isEmpty() || marker.isEmpty()
    }

    companion object {

        private val EMPTY = ClientInfo("", emptyMap(), "")
    }
}
