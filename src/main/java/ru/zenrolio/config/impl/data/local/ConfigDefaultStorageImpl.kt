/*
 * Resolves resource ids through the injected Context.
 */
package ru.zenrolio.config.impl.data.local

import android.content.Context
import javax.inject.Inject

class ConfigDefaultStorageImpl @Inject constructor(
    private val context: Context,
): ConfigDefaultStorage {

    /**
     * Context.getString throws Resources.NotFoundException for an unknown id.
     */
    override fun getString(id: Int): String = context.getString(id)

    /**
     * Returns the entry name without package or type, so R.string.foo gives foo.
     */
    override fun getResourceName(id: Int): String = context.resources.getResourceEntryName(id)
}
