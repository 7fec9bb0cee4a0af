package ru.zenrolio.data.repository

import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage
import ru.zenrolio.repository.core.BaseRepository
import ru.zenrolio.repository.core.RepositoryTimeManager

class DeviceInfoRepositoryImpl(
	private val localStorage: DeviceInfoLocalStorage,
	override val timeManager: RepositoryTimeManager,
) : DeviceInfoRepository, BaseRepository {

	/**
	 * Device info is only the Android ID from local storage, never fetched remotely.
	 */
	override suspend fun getDeviceInfo(): String = localStorage.getAndroidId()

}
