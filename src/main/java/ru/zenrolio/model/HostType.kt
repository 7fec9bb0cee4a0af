/*
 * Maps a stand name to a service URL and a mock flag. fromStand returns PROD for null or unmatched
 * names.
 */
package ru.zenrolio.model

enum class HostType(val stand: String, val url: String, val isMockHost: Boolean) {
    PROD("PROD","https://service.example", false);

    companion object {
        fun fromStand(stand: String?): HostType {
            HostType.values().forEach {
                if (it.stand == stand) return it
            }
            return PROD
        }
    }
}
