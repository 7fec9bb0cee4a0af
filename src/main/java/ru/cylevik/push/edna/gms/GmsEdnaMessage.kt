/*
 * Wraps a Firebase RemoteMessage so that it fits the CylevikPush filter and listener contracts.
 * The data map is copied out once at construction, while the bundle is built on first access and
 * then reused. The Edna and NotEdna filters both read that bundle and always return opposite
 * answers for the same message.
 */
package ru.cylevik.push.edna.gms

import android.os.Bundle
import com.elvevan.android.push_lite.utils.BundleTools
import com.google.firebase.messaging.RemoteMessage
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.utils.PushUtils

public class GmsEdnaMessage(
    public val message: RemoteMessage
) : CylevikPush.Message<RemoteMessage> {

    public val bundle: Bundle by lazy(LazyThreadSafetyMode.NONE) {
        // If the conversion throws, Bundle.EMPTY is returned and cached just like a successful
        // result.
        runCatching { BundleTools.dataToBundle(message.data) }.getOrDefault(Bundle.EMPTY)
    }

    public val data: Map<String, String> = message.data

    override fun toString(): String {
        return "GmsEdnaMessage(message=$message, data=$data)"
    }

    /**
     * Equality and hash use only the wrapped message, since data is taken from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmsEdnaMessage) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    public class Edna : CylevikPush.MessageFilter<GmsEdnaMessage> {

        override fun matches(message: GmsEdnaMessage): Boolean {
            return PushUtils.isEdnaPush(message.bundle)
        }
    }

    public class NotEdna : CylevikPush.MessageFilter<GmsEdnaMessage> {

        override fun matches(message: GmsEdnaMessage): Boolean {
            return !PushUtils.isEdnaPush(message.bundle)
        }
    }

    private class DataExtractor
}
