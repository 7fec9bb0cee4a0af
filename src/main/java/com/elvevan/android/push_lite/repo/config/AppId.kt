/*
 * Holds an app's provider UID and tenant UUID, and parses them from a JSON object string,
 * returning null when a key is missing or empty or the text is not valid JSON.
 */
package com.elvevan.android.push_lite.repo.config

import com.elvevan.android.push_lite.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * App ID data
 *
 * @param providerUid provider UID
 * @param tenantUuid tenant UUID
 */
internal data class AppId(
    val providerUid: String,
    val tenantUuid: String
)

/**
 * Parses AppId JSON:
 * ```
 * {"providerUid":"<String>","tenantUuid":"<String>"}
 * ```
 */
internal fun parseAppIdString(appId: String): AppId? {
    try {
        val obj = JSONObject(appId)
        if (obj.has("providerUid") && obj.has("tenantUuid")) {
            val providerUid = obj.getString("providerUid")
            val tenantUuid = obj.getString("tenantUuid")
            // Both values must be non-empty, so {"providerUid":"","tenantUuid":"t"} falls through
            // to the error log and returns null.
            if (providerUid.isNotEmpty() && tenantUuid.isNotEmpty()) {
                return AppId(providerUid = providerUid, tenantUuid = tenantUuid)
            }
        }
    } catch (e: JSONException) {
        Logger.e(e, "Error parsing App Id")
    }
    Logger.e("Failed to parse malformed App Id: $appId")
    return null
}
