package ru.zenrolio.payments.impl.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.zenrolio.payments.impl.model.dto.PaymentDto
import ru.zenrolio.payments.impl.model.dto.RescoringDto
import ru.zenrolio.payments.impl.model.dto.SessionDto
import ru.zenrolio.payments.impl.model.dto.UserDto

internal class PaymentsLocalStorageImpl(
    private val paymentsDataStore: DataStore<Preferences>,
    private val clientInfoDataStore: DataStore<Preferences>,
) : PaymentsLocalStorage {

    /**
     * Every field is read with its own first() call, so fields can come from different snapshots
     * if a write lands between reads. A key that was never saved yields null.
     */
    override suspend fun getSession(): SessionDto = SessionDto(
        isSessionAlive = paymentsDataStore.data.map { it[booleanPreferencesKey("IS_ACTIVE")] }.first(),
        userDto = UserDto(
            userName = paymentsDataStore.data.map { it[stringPreferencesKey("USER_NAME")] }.first(),
            platformRole = paymentsDataStore.data.map { it[stringPreferencesKey("PLATFORM_ROLE")] }
                .first(),
            clientPhone = clientInfoDataStore.data.map { it[stringPreferencesKey("CLIENT_PHONE")] }
                .first(),
            clientId = paymentsDataStore.data.map { it[stringPreferencesKey("CLIENT_ID")] }.first(),
            paymentDto = PaymentDto(
                clientInfoDataStore.data.map { it[doublePreferencesKey("SUMM")] }.first(),
                paymentsDataStore.data.map { it[doublePreferencesKey("PAID_SUMM")] }.first(),
                paymentsDataStore.data.map { it[stringPreferencesKey("PAYMENT_NAME")] }.first(),
            ),
            rescoringDto = RescoringDto(
                paymentsDataStore.data.map { it[stringPreferencesKey("UNIQUE_ID")] }.first(),
                paymentsDataStore.data.map { it[stringPreferencesKey("DEVICE_ID")] }.first(),
                paymentsDataStore.data.map { it[stringPreferencesKey("RESCORING_STATUS")] }.first(),
                paymentsDataStore.data.map { it[stringPreferencesKey("RESCORING_DATE")] }.first(),
            ),
            currentLimit = paymentsDataStore.data.map { it[doublePreferencesKey("CURRENT_LIMIT")] }
                .first(),
            clientVerified = paymentsDataStore.data.map { it[booleanPreferencesKey("CLIENT_IS_VERIFIED")] }
                .first(),
        ),
    )

    /**
     * Only non-null fields are written, so a null in the DTO keeps whatever value is already
     * stored for that key; this method never clears a key. The payments store is written first,
     * then the client-info store in two separate edits, each its own transaction, so a failure
     * part-way leaves the earlier writes in place.
     */
    override suspend fun saveSession(sessionDto: SessionDto) {
        paymentsDataStore.edit { preferences ->
            sessionDto.isSessionAlive?.let { preferences[booleanPreferencesKey("IS_ACTIVE")] = it }
            val userDto = sessionDto.userDto
            userDto?.userName?.let { preferences[stringPreferencesKey("USER_NAME")] = it }
            userDto?.platformRole?.let { preferences[stringPreferencesKey("PLATFORM_ROLE")] = it }
            userDto?.clientId?.let { preferences[stringPreferencesKey("CLIENT_ID")] = it }
            userDto?.paymentDto?.paidSumm?.let { preferences[doublePreferencesKey("PAID_SUMM")] = it }
            userDto?.paymentDto?.paymentName?.let { preferences[stringPreferencesKey("PAYMENT_NAME")] = it }
            userDto?.rescoringDto?.uniqueId?.let { preferences[stringPreferencesKey("UNIQUE_ID")] = it }
            userDto?.rescoringDto?.deviceId?.let { preferences[stringPreferencesKey("DEVICE_ID")] = it }
            userDto?.rescoringDto?.status?.let { preferences[stringPreferencesKey("RESCORING_STATUS")] = it }
            userDto?.rescoringDto?.date?.let { preferences[stringPreferencesKey("RESCORING_DATE")] = it }
            userDto?.currentLimit?.let { preferences[doublePreferencesKey("CURRENT_LIMIT")] = it }
            userDto?.clientVerified?.let { preferences[booleanPreferencesKey("CLIENT_IS_VERIFIED")] = it }
        }
        // CLIENT_PHONE and SUMM live in the client-info store, not the payments store; getSession
        // reads them from there too.
        clientInfoDataStore.edit { preferences ->
            sessionDto.userDto?.clientPhone?.let { preferences[stringPreferencesKey("CLIENT_PHONE")] = it }
        }
        clientInfoDataStore.edit { preferences ->
            sessionDto.userDto?.paymentDto?.summ?.let { preferences[doublePreferencesKey("SUMM")] = it }
        }
    }

    /**
     * This writes the same CURRENT_LIMIT key that saveSession writes and getSession reads as
     * currentLimit, so the last writer wins.
     */
    override suspend fun saveAmount(amount: Double) {
        paymentsDataStore.edit { preferences ->
            preferences[doublePreferencesKey("CURRENT_LIMIT")] = amount
        }
    }
}
