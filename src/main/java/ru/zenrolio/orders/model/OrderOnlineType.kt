/*
 * Order online or offline type with its string code.
 */
package ru.zenrolio.orders.model

enum class OrderOnlineType(val typeOrder: String) {
    ONLINE("online"),
    OFFLINE("offline")
    ;

    internal companion object {
        /**
         * Only an exact "online" gives ONLINE; any other string, empty or differently cased, gives
         * OFFLINE.
         */
        internal fun parse(orderOnlineType: String): OrderOnlineType {
            return if (orderOnlineType == ONLINE.typeOrder) ONLINE else OFFLINE
        }
    }
}
