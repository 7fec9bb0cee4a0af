/*
 * Reads strings bundled with the app through the resources of the Android Context.
 */
package ru.zenrolio.localization.impl.data.local

import android.content.Context
import javax.inject.Inject

class LocalizationDefaultStorageImpl @Inject constructor(
    private val context: Context
) : LocalizationDefaultStorage {
    override fun getString(id: Int): String = context.getString(id)

    override fun getResourceName(id: Int): String =
        context.resources.getResourceEntryName(id)

    override fun getStringByName(name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        // getIdentifier returns 0 when no string resource has that name, so an unknown name yields
        // null instead of failing in the lookup.
        return if (id == 0) null else getString(id)
    }
}
