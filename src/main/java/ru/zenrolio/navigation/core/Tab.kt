/*
 * Five tabs; declaration order sets ordinals, ORDERS 0 to MORE 4.
 */
package ru.zenrolio.navigation.core

enum class Tab {
    ORDERS,
    MERCHANTS,
    PAYMENTS,
    CHAT,
    MORE
}
