/*
 * Wraps a RuStore RemoteMessage as a push message whose equality and hash depend only on that
 * message. The Edna and NotEdna filters sort messages by running the Edna check on the message
 * data converted to a Bundle.
 */
package ru.cylevik.push.edna.rms

import android.os.Bundle
import com.elvevan.android.push_lite.utils.BundleTools
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.utils.PushUtils

public class RmsEdnaMessage(
    public val message: RemoteMessage,
) : CylevikPush.Message<RemoteMessage> {

    /**
     * The conversion runs only when a filter first asks for it and is then reused. It is not
     * thread safe, and a failed conversion becomes Bundle.EMPTY, so the check still runs.
     */
    private val dataLazy = lazy(LazyThreadSafetyMode.NONE) {
        runCatching { BundleTools.dataToBundle(message.data) }.getOrDefault(Bundle.EMPTY)
    }

    public val data: Map<String, String> = message.data

    override fun toString(): String {
        return "RmsEdnaMessage(message=$message, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RmsEdnaMessage) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    public class Edna : CylevikPush.MessageFilter<RmsEdnaMessage> {

        override fun matches(message: RmsEdnaMessage): Boolean {
            return PushUtils.isEdnaPush(message.dataLazy.value)
        }
    }

    public class NotEdna : CylevikPush.MessageFilter<RmsEdnaMessage> {

        override fun matches(message: RmsEdnaMessage): Boolean {
            // This is the exact negation of Edna, so each message matches exactly one of the two
            // filters.
            return !PushUtils.isEdnaPush(message.dataLazy.value)
        }
    }

    internal class DataExtractor
}
