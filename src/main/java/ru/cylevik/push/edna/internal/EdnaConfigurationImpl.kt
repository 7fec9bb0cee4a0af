/*
 * Holds an Edna push setup and turns it into a startup step that subscribes the app to push-server
 * broadcasts and initialises the push controller. Both startup classes register the same receiver
 * with the shared intent filter and permission, then call `init()` and report any known device
 * address. The receiver wraps long and short pushes as EdnaMessage objects, hands those accepted
 * by messageFilter to messageListener, and sends address changes to deviceAddressListener.
 */
package ru.cylevik.push.edna.internal

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.elvevan.android.push_lite.PushBroadcastReceiver
import com.elvevan.android.push_lite.PushController
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration
import ru.cylevik.push.edna.EdnaMessage

internal data class EdnaConfigurationImpl(
    val messageFilter: CylevikPush.MessageFilter<EdnaMessage>,
    val messageListener: CylevikPush.MessageListener<EdnaMessage>,
    val initOnLaunch: Boolean,
    private val context: Context,
    private val deviceAddressListener: EdnaConfiguration.DeviceRegistrationListener,
    override val configurations: Set<EdnaConfiguration.ProviderConfiguration>,
) : EdnaConfiguration {
    /**
     * Broadcasts are delivered only from senders holding this permission, built from the app
     * package, e.g. "com.example.app" gives "com.example.app.permission.pushserver.RECEIVE".
     */
    private val receivePermission = "${context.packageName}.permission.pushserver.RECEIVE"
    /**
     * Covers seven push-server actions and is shared by both startup variants, so they subscribe
     * to the same events.
     */
    private val intentFilter: IntentFilter =
        IntentFilter().apply {
            addAction("com.pushserver.android.NEW_PUSH_MESSAGE_EVENT")
            addAction("com.pushserver.android.RECEIVER_CHANGED_EVENT")
            addAction("com.pushserver.android.DEVICE_ADDRESS_CHANGED_EVENT")
            addAction("com.pushserver.android.HIDE_PUSH_MESSAGE_EVENT")
            addAction("com.pushserver.android.ERROR_EVENT")
            addAction("com.pushserver.android.LONG_MESSAGES_RECEIVED")
            addAction("com.pushserver.android.MESSAGES_WERE_READ")
        }

    @Suppress("UnnecessaryInnerClass")
    inner class StartupFactory

    /**
     * Registers without an export flag, for API levels below 33.
     */
    inner class StartupImpl : CylevikPush.Configuration.Startup {
        override fun start() {
            context.registerReceiver(
                PushBroadcastReceiverImpl(),
                intentFilter,
                receivePermission,
                null,
            )
            PushController.getInstance(context).apply {
                init()
                // The listener hears of the device only when the controller already has an
                // address; otherwise it learns it later through onDeviceAddressChanged.
                deviceAddress?.let { deviceAddressListener.onDeviceRegistered(deviceUid, it) }
            }
        }
    }

    /**
     * Same steps as StartupImpl, plus RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not
     * delivered to this receiver.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    inner class StartupImplApi33 : CylevikPush.Configuration.Startup {

        override fun start() {
            context.registerReceiver(
                PushBroadcastReceiverImpl(),
                intentFilter,
                receivePermission,
                null,
                Context.RECEIVER_NOT_EXPORTED,
            )
            PushController.getInstance(context).apply {
                init()
                deviceAddress?.let { deviceAddressListener.onDeviceRegistered(deviceUid, it) }
            }
        }
    }

    inner class PushBroadcastReceiverImpl : PushBroadcastReceiver() {
        /**
         * Errors, status changes and address problems are dropped here and reach no listener.
         */
        override fun onError(context: Context, errorMessage: String) = Unit

        override fun onStatusChanged(context: Context, registrationId: String) = Unit

        override fun onDeviceAddressProblems(context: Context, errorCode: String) = Unit

        override fun onDeviceAddressChanged(context: Context, newDeviceAddress: String) {
            // Uses the configuration's context, not the broadcast one
            PushController.getInstance(this@EdnaConfigurationImpl.context).apply {
                // Re-initialises the controller so deviceUid can be read and paired with the new
                // address.
                init()
                deviceAddressListener.onDeviceRegistered(deviceUid, newDeviceAddress)
            }
        }

        /**
         * Each message is wrapped and filtered on its own; messages that fail the filter are
         * dropped, and true is returned whatever the filter decides.
         */
        override fun onLongPushReceived(context: Context, pushMessages: List<PushMessage>): Boolean {
            pushMessages.map { EdnaMessage(it) }
                .forEach { message ->
                    message.toString()
                    message
                        .takeIf(messageFilter::matches)
                        ?.let(messageListener::onMessage)
                        ?: message.toString()
                }

            return true
        }

        override fun onShortPushReceived(
            context: Context,
            messageId: String?,
            alert: String?,
            extras: Bundle,
        ) {
            // The base handling runs first, before the message reaches the filter.
            super.onShortPushReceived(context, messageId, alert, extras)
            extras.toString()
            // A null id or alert becomes an empty string, so the message always has both fields.
            val message = EdnaMessage(
                messageId = messageId.orEmpty(),
                alert = alert.orEmpty(),
                bundle = extras,
            )
            message
                .takeIf(messageFilter::matches)
                ?.let(messageListener::onMessage)
                ?: message.toString()
        }
    }

    companion object
}
