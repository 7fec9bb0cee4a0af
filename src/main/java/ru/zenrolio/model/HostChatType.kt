/*
 * Maps a stand name to its chat endpoints: the base API, websocket and upload URLs. fromStand
 * needs an exact match and falls back to PROD for null or unknown names.
 */
package ru.zenrolio.model

enum class HostChatType(val stand: String, val apiUrl: String, val socketUrl: String, val uploadUrl: String) {
    PROD("PROD", "https://storage.example/", "wss://realtime.example/socket", "https://storage.example/files/");

    companion object {
        fun fromStand(stand: String?): HostChatType {
            HostChatType.values().forEach {
                if (it.stand == stand) return it
            }
            return PROD
        }
    }
}
