package ru.zenrolio.scan.api

/**
 * One payment of a split-payment schedule.
 */
class SchedulePaymentModel(
    val id: Int,    // номер запланированного платежа
    val status: String?,        // статус
    val refund: Int?,     // возврат
    val date: String,       // дата, на которую запланирован платеж
    val amount: Float,        // сумма
    val panCardNumber: String?,         // номер карты
)
