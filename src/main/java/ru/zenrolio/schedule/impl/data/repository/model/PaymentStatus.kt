/*
 * Closed set of payment states that CheckPaymentStatusModel.status can hold.
 */
package ru.zenrolio.schedule.impl.data.repository.model

enum class PaymentStatus {
    SUCCESS,
    ERROR,
    EXCEEDED_ATTEMPTS,
    ERROR_PAY_FIRST_PART,
    IN_PROCESS,
    UNKNOWN;

    companion object
}
