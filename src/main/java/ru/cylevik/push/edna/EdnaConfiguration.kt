/*
 * Defines the Edna push setup as a top-level CylevikPush configuration that holds a set of
 * provider configurations, each of which must supply a token listener. GmsEdnaMessageService reads
 * only the first EdnaConfiguration it finds and, within that, only the first GmsEdnaConfiguration.
 */
package ru.cylevik.push.edna

import android.content.Context
import ru.cylevik.push.CylevikPush

public interface EdnaConfiguration : CylevikPush.Configuration {

    public val configurations: Set<ProviderConfiguration>

    @Suppress("PropertyName")
    public class Builder(context: Context) : CylevikPush.Configuration.Builder<EdnaMessage> {
        private var messageListener: CylevikPush.MessageListener<EdnaMessage>? = null
        private var deviceRegistrationListener: DeviceRegistrationListener? = null
        public val messageFilter: CylevikPush.MessageFilter<EdnaMessage> = CylevikPush.MessageFilter.defaultFilter
        public val enabled: Boolean = true
        private var tags: Set<String> = emptySet()
        public val context: Context = context
        // Starts empty, and with no GMS provider in this set, incoming messages and new tokens
        // reach only the base FCM service.
        public var configurations: Set<ProviderConfiguration> = emptySet()
    }

    public fun interface DeviceRegistrationListener {

        public fun onDeviceRegistered(
            deviceId: String,
            pushToken: String
        )
    }

    public interface ProviderConfiguration : CylevikPush.Configuration {

        public val tokenListener: CylevikPush.TokenListener

        public interface Builder<T> : CylevikPush.Configuration.Builder<T>
    }
}
