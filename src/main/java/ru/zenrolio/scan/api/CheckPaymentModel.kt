package ru.zenrolio.scan.api

/**
 * Not Parcelable, so it cannot go into a Bundle; amount accepts any Number subtype.
 */
class CheckPaymentModel(
    val paymentId: String,                  // идентификатор платежа
    val shopTitle: String?,            // название магазина
    val amount: Number,                // сумма
    val tsp: String,                // торгово-сервисное предприятие
    val purpose: String?,              // назначение платежа
    val iconUrlSbp: String?,           // иконка СБП
    val bankRecipient: BankRecipientModel?,// данные об организации-получателе
    val scheduleList: List<ScheduleListModel>?,
)
