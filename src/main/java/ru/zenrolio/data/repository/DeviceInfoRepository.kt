/*
 * Contract that returns a device identifier string through a suspending call.
 */
package ru.zenrolio.data.repository

interface DeviceInfoRepository {
	suspend fun getDeviceInfo(): String
}
