/*
 * Joins the remote and local client info sources through BaseRepository.getItem and hands
 * timeManager to BaseRepository through getTimeManager. The push token lives only in local
 * storage.
 */
package ru.zenrolio.data.repository

import ru.zenrolio.data.local.clientInfo.ClientInfoLocalStorage
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoRemoteStorage
import ru.zenrolio.repository.core.BaseRepository
import ru.zenrolio.repository.core.RepositoryTimeManager

class ClientInfoRepositoryImpl(
	private val remoteStorage: ClientInfoRemoteStorage,
	private val localStorage: ClientInfoLocalStorage,
	private val timeManager: RepositoryTimeManager,
) : ClientInfoRepository, BaseRepository {

	override fun getTimeManager(): RepositoryTimeManager = timeManager

	// Nothing is cached per session here.
	override fun prepareSession() {}

	/**
	 * The local read, remote load and save are passed to getItem, and forceRemote goes through as
	 * forceUpdate. A null model is skipped rather than saved.
	 */
	override fun getClientInfo(forceRemote: Boolean) =
		getItem(
			local = localStorage::getClientInfo,
			remote = remoteStorage::loadClientInfo,
			saveToLocal = { it?.let { model -> localStorage.saveClientInfo(model) } },
			forceUpdate = forceRemote,
		)

	override suspend fun savePushToken(pushToken: String) =
		localStorage.setPushToken(pushToken)

	/**
	 * An empty stored token falls back to getNoPushToken(), and any non-empty token is returned as
	 * it is.
	 */
	override suspend fun getPushToken(): String =
		localStorage
			.getPushToken()
			.takeIf { it.isNotEmpty() }
			?: localStorage
				.getNoPushToken()

	companion object
}
