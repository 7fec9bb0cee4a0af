/*
 * Answers device info requests with the Android ID read from local storage and hands timeManager
 * to BaseRepository. Nothing is cached, so every call reads local storage again.
 */
package ru.zenrolio.data.repository

import ru.zenrolio.data.local.storage.deviceinfo.DeviceInfoLocalStorage
import ru.zenrolio.repository.core.BaseRepository
import ru.zenrolio.repository.core.RepositoryTimeManager

class DeviceInfoRepositoryImpl(
	private val localStorage: DeviceInfoLocalStorage,
	private val timeManager: RepositoryTimeManager,
) : DeviceInfoRepository, BaseRepository {

	override fun getTimeManager(): RepositoryTimeManager = timeManager

	// Nothing is cached per session here.
	override fun prepareSession() {}

	override suspend fun getDeviceInfo(): String = localStorage.getAndroidId()

}
