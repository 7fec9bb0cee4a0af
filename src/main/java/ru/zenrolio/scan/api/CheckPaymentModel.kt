package ru.zenrolio.scan.api

/**
 * Not Parcelable, so it cannot go into a Bundle; amount accepts any Number subtype.
 */
class CheckPaymentModel(
    val paymentId: String,                  // идентификатор платежа
    val payerName: String?,            // фио плательщика
    val amount: Number,                // сумма
    val tsp: String,                // дата операции
    val comment: String?,              // шифр или комментарий
    val currency: String?,             // валюта
    val recipient: BankRecipientModel?,// данные об организации-получателе
    val history: List<Any?>?,
)
