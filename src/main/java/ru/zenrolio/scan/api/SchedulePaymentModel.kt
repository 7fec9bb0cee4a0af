package ru.zenrolio.scan.api

/**
 * number is Int here, while ScanProvider.schedulePayment takes number as String.
 */
class SchedulePaymentModel(
    val number: Int,    // номер запланированного платежа
    val label: String?,        // лейбл
    val repeatCount: Int?,     // количество повторений
    val date: String,       // дата, на которую запланирован платеж
    val amount: Number,        // сумма
    val note: String?,         // примечание
)
