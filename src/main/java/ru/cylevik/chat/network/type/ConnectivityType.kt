package ru.cylevik.chat.network.type

/**
 * Network connection status
 */
enum class ConnectivityType {
    /**
     * Only two states exist; there is no unknown or pending value.
     */
    LOST,
    AVAILABLE,
}
