/*
 * Contract for client info delivered as a Flow with an option to force a remote load, plus reading
 * and writing the push token.
 */
package ru.zenrolio.data.repository

import kotlinx.coroutines.flow.Flow
import ru.zenrolio.data.model.business.ClientInfoModel

interface ClientInfoRepository {
	fun getClientInfo(forceRemote: Boolean): Flow<ClientInfoModel>
	suspend fun savePushToken(pushToken: String)
	suspend fun getPushToken(): String
}
