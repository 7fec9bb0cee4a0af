/*
 * Order status paired with the string code it is parsed from.
 */
package ru.zenrolio.orders.model

enum class StatusOrder(val statusOrder: String) {
    PAID("paid"),
    ACTIVE("active"),
    CANCELLED("cancelled")
    ;

    internal companion object {
        /**
         * Matches "paid" and "active" exactly; every other string, such as "refunded" or "",
         * becomes CANCELLED.
         */
        internal fun parse(statusOrder: String): StatusOrder {
            return when (statusOrder) {
                PAID.statusOrder -> PAID
                ACTIVE.statusOrder -> ACTIVE
                else -> CANCELLED
            }
        }
    }
}
