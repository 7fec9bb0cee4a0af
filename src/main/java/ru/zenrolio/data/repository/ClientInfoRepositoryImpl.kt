package ru.zenrolio.data.repository

import ru.zenrolio.data.local.clientInfo.ClientInfoLocalStorage
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorage
import ru.zenrolio.repository.core.BaseRepository
import ru.zenrolio.repository.core.RepositoryTimeManager

class ClientInfoRepositoryImpl(
	private val remoteStorage: ClientInfoRemoteStorage,
	private val localStorage: ClientInfoLocalStorage,
	override val timeManager: RepositoryTimeManager,
) : ClientInfoRepository, BaseRepository {

	/**
	 * The local read, remote load and local save are handed to BaseRepository.getItem, which
	 * chooses between them with forceRemote.
	 */
	override fun getClientInfo(forceRemote: Boolean) =
		getItem(
			getItem = localStorage::getClientInfo,
			getItemRemote = remoteStorage::loadClientInfo,
			saveItem = localStorage::saveClientInfo,
			forceRemote = forceRemote,
		)

	override suspend fun savePushToken(pushToken: String) =
		localStorage.clearClientInfo(pushToken)

	/**
	 * An empty stored token counts as missing and falls through to the second local lookup.
	 */
	override suspend fun getPushToken(): String =
		localStorage
			.getPushToken()
			.takeIf { it.isNotEmpty() }
			?: localStorage
				.hasClientInfo()

	companion object
}
