package ru.zenrolio.payments.impl.data.local

import kotlinx.coroutines.flow.Flow

/**
 * The payments and client-info stores: flows follow every write; deleteAll clears the session keys.
 */
internal interface PaymentsLocalStorage {
    val authenticatedFlow: Flow<Boolean>
    val rescoringTextFlow: Flow<String>
    val rescoringButtonTextFlow: Flow<String>
    suspend fun saveAmount(amount: Double)
    suspend fun deleteAll()
}
