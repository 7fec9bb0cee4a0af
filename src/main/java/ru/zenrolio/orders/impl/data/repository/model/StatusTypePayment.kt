/*
 * Lists payment schedule states, each paired with its lowercase string code.
 */
package ru.zenrolio.orders.impl.data.repository.model

enum class StatusTypePayment(
    val scheduleStatus: String,
) {
    PAID("paid"),
    PLANNED("planned"),
    CANCELLED("cancelled"),
    FAILED("failed"),
    ;

    companion object
}
