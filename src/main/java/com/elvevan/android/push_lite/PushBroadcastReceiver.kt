/*
 * Carries the library's events to the host app as broadcasts. Each static sender builds an Intent
 * with one action and its extras, and onReceive in the host's subclass turns that action back into
 * one callback. Sender and receiver share the action and extra-name constants, so both sides must
 * use the same ones. A subclass must implement five callbacks; the other three do nothing unless
 * overridden.
 */
package com.elvevan.android.push_lite

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

/**
 * Base of the host's receiver of library events. The static senders broadcast each event to the
 * app's package under the permission "<prefix>.permission.pushserver.RECEIVE"; onReceive hands it
 * to the matching callback.
 */
abstract class PushBroadcastReceiver : BroadcastReceiver() {

    abstract fun onError(context: Context, errorMessage: String)

    abstract fun onStatusChanged(context: Context, registrationId: String)

    abstract fun onDeviceAddressProblems(context: Context, errorCode: String)

    abstract fun onDeviceAddressChanged(context: Context, newDeviceAddress: String)

    abstract fun onLongPushReceived(context: Context, pushMessages: List<PushMessage>): Boolean

    /**
     * Does nothing by default, like the read and hide callbacks below, so a subclass overrides
     * only the events it wants.
     */
    open fun onShortPushReceived(context: Context, messageId: String?, alert: String?, extras: Bundle) = Unit

    open fun onMessagesWereRead(context: Context, messageIds: List<String>) = Unit

    open fun onHidePushMessage(context: Context, pushAction: PushAction) = Unit

    /**
     * Unknown or null actions match no branch and are ignored. Apart from the short push's id and
     * alert, no callback ever gets null: missing strings become empty, and a missing bundle or
     * list becomes empty.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            NEW_PUSH_MESSAGE_EVENT -> onShortPushReceived(
                context,
                intent.getStringExtra(EXTRA_MESSAGE_ID),
                intent.getStringExtra(EXTRA_ALERT),
                intent.getBundleExtra(EXTRA_DATA) ?: Bundle(),
            )
            RECEIVER_CHANGED_EVENT -> onStatusChanged(context, intent.getStringExtra(EXTRA_DATA).orEmpty())
            DEVICE_ADDRESS_CHANGED_EVENT -> onDeviceAddressChanged(context, intent.getStringExtra(EXTRA_DATA).orEmpty())
            // A null errorCode from sendDeviceAddressUpdateFailed arrives here as an empty string.
            DEVICE_ADDRESS_FAILED_EVENT -> onDeviceAddressProblems(context, intent.getStringExtra(EXTRA_DATA).orEmpty())
            ERROR_EVENT -> onError(context, intent.getStringExtra(EXTRA_DATA).orEmpty())
            // IntentCompat reads the typed parcelable list on every API level, and a missing list
            // becomes empty.
            LONG_MESSAGES_RECEIVED -> onLongPushReceived(
                context,
                IntentCompat.getParcelableArrayListExtra(intent, EXTRA_DATA, PushMessage::class.java).orEmpty(),
            )
            MESSAGES_WERE_READ -> onMessagesWereRead(context, intent.getStringArrayListExtra(EXTRA_DATA).orEmpty())
            // Without a PushAction extra, no callback runs at all.
            HIDE_PUSH_MESSAGE_EVENT -> IntentCompat.getParcelableExtra(intent, EXTRA_DATA, PushAction::class.java)
                ?.let { onHidePushMessage(context, it) }
        }
    }

    companion object {
        const val NEW_PUSH_MESSAGE_EVENT = "com.pushserver.android.NEW_PUSH_MESSAGE_EVENT"
        const val RECEIVER_CHANGED_EVENT = "com.pushserver.android.RECEIVER_CHANGED_EVENT"
        const val DEVICE_ADDRESS_CHANGED_EVENT = "com.pushserver.android.DEVICE_ADDRESS_CHANGED_EVENT"
        const val DEVICE_ADDRESS_FAILED_EVENT = "com.pushserver.android.DEVICE_ADDRESS_FAILED_EVENT"
        const val HIDE_PUSH_MESSAGE_EVENT = "com.pushserver.android.HIDE_PUSH_MESSAGE_EVENT"
        const val ERROR_EVENT = "com.pushserver.android.ERROR_EVENT"
        const val LONG_MESSAGES_RECEIVED = "com.pushserver.android.LONG_MESSAGES_RECEIVED"
        const val MESSAGES_WERE_READ = "com.pushserver.android.MESSAGES_WERE_READ"

        /**
         * All events carry their payload under this one key, and its type depends on the action: a
         * string, a Bundle, a string list, a PushMessage list or a PushAction.
         */
        const val EXTRA_DATA = "data"
        const val EXTRA_MESSAGE_ID = "messageId"
        const val EXTRA_ALERT = "alert"

        /**
         * setPackage keeps the broadcast inside this app. The permission limits delivery to
         * receivers that hold the permission built from the same prefix.
         */
        private fun send(context: Context, prefix: String, action: String, fill: Intent.() -> Unit) {
            val intent = Intent(action).setPackage(context.packageName).apply(fill)
            context.sendBroadcast(intent, "$prefix.permission.pushserver.RECEIVE")
        }

        /**
         * Each sender is static for Java callers and must get the same prefix the receiving side's
         * permission uses.
         */
        @JvmStatic
        fun sendDeviceAddressUpdated(context: Context, prefix: String, deviceAddress: String) =
            send(context, prefix, DEVICE_ADDRESS_CHANGED_EVENT) { putExtra(EXTRA_DATA, deviceAddress) }

        @JvmStatic
        fun sendNewReceiverId(context: Context, prefix: String, receiverId: String) =
            send(context, prefix, RECEIVER_CHANGED_EVENT) { putExtra(EXTRA_DATA, receiverId) }

        @JvmStatic
        fun sendDeviceAddressUpdateFailed(context: Context, prefix: String, errorCode: String?) =
            send(context, prefix, DEVICE_ADDRESS_FAILED_EVENT) { putExtra(EXTRA_DATA, errorCode) }

        @JvmStatic
        fun sendNewPushMessage(context: Context, prefix: String, messageId: String?, alert: String?, data: Bundle) =
            send(context, prefix, NEW_PUSH_MESSAGE_EVENT) {
                putExtra(EXTRA_MESSAGE_ID, messageId)
                putExtra(EXTRA_ALERT, alert)
                putExtra(EXTRA_DATA, data)
            }

        /**
         * The list is copied into an ArrayList because the string-list extra accepts only that
         * type.
         */
        @JvmStatic
        fun messagesWereRead(context: Context, prefix: String, messageIds: List<String>) =
            send(context, prefix, MESSAGES_WERE_READ) { putStringArrayListExtra(EXTRA_DATA, ArrayList(messageIds)) }

        @JvmStatic
        fun sendError(context: Context, prefix: String, errorMessage: String?) =
            send(context, prefix, ERROR_EVENT) { putExtra(EXTRA_DATA, errorMessage) }

        /**
         * saveMessages only broadcasts; the messages arrive at onLongPushReceived.
         */
        @JvmStatic
        fun saveMessages(context: Context, prefix: String, pushMessages: ArrayList<PushMessage>) =
            send(context, prefix, LONG_MESSAGES_RECEIVED) { putParcelableArrayListExtra(EXTRA_DATA, pushMessages) }

        @JvmStatic
        fun hideMessage(context: Context, prefix: String, pushAction: PushAction) =
            send(context, prefix, HIDE_PUSH_MESSAGE_EVENT) { putExtra(EXTRA_DATA, pushAction) }
    }
}
