package ru.zenrolio.payments.api.model.business

import ru.zenrolio.model.core.ScoringStatus

/**
 * Описывает пользователя.
 *
 * @param scoringStatus - статус скоринга пользователя
 * @param rescoringAction - действие со скорингом пользователя
 * @param paymentModel - Данные платежа пользователя
 */
class UserModel(
    val scoringStatus: ScoringStatus,
    val rescoringAction: RescoringAction?,
    val paymentModel: PaymentModel?,
    phone: String,
    formattedPhone: String
) {
}
