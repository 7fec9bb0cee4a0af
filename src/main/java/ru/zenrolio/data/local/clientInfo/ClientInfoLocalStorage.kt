/*
 * Declares suspending calls that save and read back a client info model and a push token string;
 * reading client info may yield null.
 */
package ru.zenrolio.data.local.clientInfo

import ru.zenrolio.data.model.business.ClientInfoModel

interface ClientInfoLocalStorage {
    suspend fun saveClientInfo(clientInfoModel: ClientInfoModel)

    suspend fun getClientInfo(): ClientInfoModel?

    suspend fun setPushToken(token: String)

    suspend fun getPushToken(): String

    suspend fun getNoPushToken(): String
}
