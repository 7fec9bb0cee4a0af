package ru.zenrolio.domain.push

import android.net.Uri
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.gms.GmsEdnaMessage

/**
 * The GMS message listener App hands to GmsEdnaConfigurationImpl: a chat push (data origin
 * "threads") becomes a notification that opens `<scheme>://SUPPORT`; any other push is dropped.
 */
class PushMessageListener(
    private val pushConfigurationsFactory: PushConfigurationsFactory
) : CylevikPush.MessageListener<GmsEdnaMessage> {

    override fun onMessage(message: GmsEdnaMessage) {
        if (message.data["origin"] == "threads") {
            val model = pushConfigurationsFactory.notificationMapper.transform(message)
            val uri = Uri.Builder()
                .scheme(pushConfigurationsFactory.resourcesProvider.getString(2132018116))
                .authority("SUPPORT")
                .build()
            pushConfigurationsFactory.notificationProvider.showNotification(model, uri)
        }
    }
}
