/*
 * Routes Edna push callbacks into the App's injected services: each message is mapped to a
 * notification model and shown, and device registration updates subscriptions. It reads fields
 * from App, so injection must finish before any callback arrives.
 */
package ru.zenrolio.app

import kotlinx.coroutines.runBlocking
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration
import ru.cylevik.push.edna.EdnaMessage

class PushEventListener(
    private val app: App,
) : EdnaConfiguration.DeviceRegistrationListener,
    CylevikPush.MessageListener<EdnaMessage> {

    override fun onMessage(message: EdnaMessage) {
        val ednaMessage = message as EdnaMessage
        app.notificationProvider.showNotification(
            content = app.ednaMessageToNotificationModelMapper.transform(ednaMessage),
            image = null,
        )
    }

    /**
     * runBlocking holds the calling thread until subscribe and then unsubscribe finish, in that
     * order.
     */
    override fun onDeviceRegistered(deviceUid: String, deviceAddress: String) {
        runBlocking {
            app.notificationProvider.subscribe(deviceAddress)
            app.notificationProvider.unsubscribe(deviceUid)
        }
    }
}
