package ru.zenrolio.auth.impl.domain.model

import ru.zenrolio.model.core.ScoringStatus

/**
 * Данные пользователя.
 */
class UserModel(
    val type: AccountType,
    val phone: String,
    val phoneFormatted: String,
    val scoringStatus: ScoringStatus,
    val payment: PaymentModel?
)
