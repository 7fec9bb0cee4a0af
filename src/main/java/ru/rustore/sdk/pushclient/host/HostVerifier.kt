/*
 * Checks that a caller, identified by uid, is the host saved in PushStorage: the uid's package
 * name must equal the saved one, and unless it is this app's own package, its signature must match
 * the saved public key ignoring case. Any failed check throws.
 */
package ru.rustore.sdk.pushclient.host

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.core.base.exception.HostIsNotMasterException
import com.vk.push.core.utils.getApplicationSignature
import ru.rustore.sdk.pushclient.storage.PushStorage

internal class HostVerifier(
    private val context: Context,
    private val storage: PushStorage,
) {

    @Suppress("ThrowsCount")
    suspend fun verifyCaller(uid: Int) {
        // With no saved host, this throws IllegalStateException before any package lookup.
        val savedHost: AppInfo = storage.getHost() ?: error("No saved host")

        val packageName = context.packageManager.getNameForUid(uid)
        if (packageName.isNullOrBlank()) {
            error("Could not get package name for uid $uid")
        }
        // A mismatch throws HostIsNotMasterException, unlike the other failures here.
        if (savedHost.packageName != packageName) {
            throw HostIsNotMasterException(
                "Package names mismatch! Saved host: ${savedHost.packageName}, caller: $packageName"
            )
        }

        // The own package needs no signature check.
        if (context.packageName == packageName) return

        val publicKey = context.getApplicationSignature(packageName)
        if (!savedHost.pubKey.equals(publicKey, ignoreCase = true)) {
            error("Saved host public key differs from caller public key. Expected:" +
                " ${savedHost.pubKey}, actual: $publicKey")
        }
    }
}
