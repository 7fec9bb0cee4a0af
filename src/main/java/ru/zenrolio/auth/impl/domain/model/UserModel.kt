package ru.zenrolio.auth.impl.domain.model

import ru.zenrolio.model.core.ScoringStatus

/**
 * Данные пользователя.
 */
class UserModel(
    type: AccountType,
    phone: String,
    formattedPhone: String,
    val scoringStatus: ScoringStatus
)
