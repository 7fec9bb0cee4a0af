package ru.zenrolio.payments.impl.data.local

import ru.zenrolio.payments.api.model.business.SessionModel

/**
 * Both calls report their outcome through Result, so callers must check for failure.
 */
internal interface PaymentsLocalStorage {
    suspend fun saveScore(score: Double): Result<Double>
    suspend fun loadSession(): Result<SessionModel>
}
