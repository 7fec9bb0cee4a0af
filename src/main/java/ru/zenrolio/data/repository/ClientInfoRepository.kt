package ru.zenrolio.data.repository

interface ClientInfoRepository {
	/**
	 * Not suspending, unlike the push-token methods; forceRemote is passed through to the
	 * repository logic.
	 */
	fun getClientInfo(forceRemote: Boolean): IClientInfoModel
	suspend fun savePushToken(pushToken: String)
	suspend fun getPushToken(): String
}
