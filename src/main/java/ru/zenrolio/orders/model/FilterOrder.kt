/*
 * Splits orders into active and archived, each with its string code.
 */
package ru.zenrolio.orders.model

enum class FilterOrder(val filterOrder: String) {
    ACTIVE("active"),
    ARCHIVED("archived"),
    ;

    companion object
}
