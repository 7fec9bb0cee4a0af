/*
 * Turns an incoming push into a notification through the providers held by
 * PushConfigurationsFactory. It reads the payload the same way for either message type and keeps
 * nothing between calls.
 */
package ru.zenrolio.domain.push

import android.net.Uri
import ru.zenrolio.data.mapper.GmsEdnaMessageToNotificationModelMapper
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.gms.GmsEdnaMessage
import ru.cylevik.push.edna.rms.RmsEdnaMessage

/**
 * The message listener App hands to the GMS and RuStore configurations: a chat push (data origin
 * "threads") becomes a notification that opens `<scheme>://SUPPORT`; any other push is dropped.
 */
class PushMessageListener(
    private val pushConfigurationsFactory: PushConfigurationsFactory
) : CylevikPush.MessageListener<CylevikPush.Message<*>> {

    override fun onMessage(message: CylevikPush.Message<*>) {
        // A RuStore push carries the same data as an FCM one
        val data = (message as? RmsEdnaMessage)?.data ?: (message as GmsEdnaMessage).data
        // Any origin other than exactly "threads", including no origin at all, leaves the push
        // without a notification.
        if (data["origin"] == "threads") {
            val model = GmsEdnaMessageToNotificationModelMapper.toNotificationContent(data)
            val uri = Uri.Builder()
                .scheme(pushConfigurationsFactory.resourcesProvider.getString(2132018116))
                .authority("SUPPORT")
                .build()
            pushConfigurationsFactory.notificationProvider.showNotification(model, uri)
        }
    }
}
