package ru.zenrolio.scan.api

interface ScanProvider {

    /**
     * Suspending calls returning untyped Any?; callers must cast and expect null.
     */
    suspend fun checkPayment(
        paymentId: String
    ): Any?

    suspend fun schedulePayment(
        number: String,
        amount: Number,
        date: String
    ): Any?

    suspend fun checkOverdue(): Any?
}
