/*
 * Starts push registration on a bound provider for this package, with replies arriving through the
 * supplied callback.
 */
package ru.rustore.sdk.pushclient.registration

import com.vk.push.core.base.AsyncCallback
import com.vk.push.core.push.PushProvider

internal class RegisterPushesAction(
    private val packageName: String,
    private val registrar: PushRegistrar,
) : (PushProvider, AsyncCallback) -> Unit {
    override fun invoke(service: PushProvider, callback: AsyncCallback) {
        // The registrar's params are read on every invoke, not captured at construction.
        return service.registerForPushes(packageName, registrar.registrationParams, callback)
    }
}
