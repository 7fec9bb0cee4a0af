/*
 * Stores updater state in SharedPreferences under fixed keys. Each setter writes one key through
 * apply(), so the write reaches disk asynchronously and a later call replaces the earlier value.
 */
package ru.cylevik.updater

import android.content.SharedPreferences

import com.google.gson.Gson

internal class SharedPreferencesUpdaterStorage(
    val sharedPreferences: SharedPreferences,
    val gson: Gson
) : UpdaterCallbacks {
    override fun setApkUpdateStatus(apkUpdateStatus: Int) {
        sharedPreferences.edit().putInt("APK_UPDATE_STATUS", apkUpdateStatus).apply()
    }

    /**
     * The data is serialized with Gson, so a null argument is stored as the JSON text null rather
     * than removing the key.
     */
    override fun saveInstallmentData(updateInstallmentData: InstallationData?) {
        sharedPreferences.edit()
            .putString("INSTALLMENT_DATA", gson.toJson(updateInstallmentData))
            .apply()
    }

    override fun setLastEntryNotificationType(type: String) {
        sharedPreferences.edit()
            .putString("LAST_ENTRY_NOTIFICATION_TYPE", type)
            .apply()
    }

    /**
     * Whatever the parameter name, the value goes to LAST_ENTRY_TIME as a long.
     */
    override fun setLastEntryTime(updateNotificationType: Long) {
        sharedPreferences.edit().putLong("LAST_ENTRY_TIME", updateNotificationType).apply()
    }

    override fun setLastEntryTimeApkVersionCode(updateNotificationType: Long) {
        sharedPreferences.edit().putLong("LAST_ENTRY_TIME_APK_VERSION_CODE", updateNotificationType)
            .apply()
    }
}
