/*
 * Builds the component name of the push IPC service class inside whichever package is passed in.
 */
package ru.rustore.sdk.pushclient.registration

import android.content.ComponentName

class PushServiceComponentFactory : (String) -> ComponentName {
    override fun invoke(packageName: String): ComponentName {
        val componentName = "com.vk.push.pushsdk.ipc.PushService"
        return ComponentName(packageName, componentName)
    }
}
