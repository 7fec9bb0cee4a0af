package ru.zenrolio.payments.api

interface PaymentsProvider {
    suspend fun process()
    suspend fun prepare()
    suspend fun handle()
    /**
     * Typed only as Enum<*>, so callers must check the concrete type.
     */
    suspend fun getResult(): Enum<*>

    fun reset()
}
