/*
 * Declares one suspending call that returns the device's Android ID as a string.
 */
package ru.zenrolio.data.local.storage.deviceinfo

interface DeviceInfoLocalStorage {
    suspend fun getAndroidId(): String
}
