/*
 * Receives Firebase messages and tokens through the Edna FCM service and forwards them to the
 * app's GMS Edna configuration. Each callback takes the first EdnaConfiguration registered with
 * CylevikPush and the first GmsEdnaConfiguration inside it. If either is missing, the app listener
 * is skipped. The base class is called afterwards in every case, whether or not the filter
 * matched.
 */
package ru.cylevik.push.edna.gms

import com.elvevan.android.push_lite.fcm.FcmPushService
import com.google.firebase.messaging.RemoteMessage
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration

internal class GmsEdnaMessageService : FcmPushService() {

    override fun onMessageReceived(message: RemoteMessage) {
        message.data.toString()
        val policy = CylevikPush.configurations.filterIsInstance<EdnaConfiguration>().firstOrNull()
        val config = policy?.configurations?.filterIsInstance<GmsEdnaConfiguration>()?.firstOrNull()
        if (config != null) {
            val edna = GmsEdnaMessage(message)
            if (config.messageFilter.matches(edna)) {
                config.messageListener.onMessage(edna)
            }
            edna.toString()
        }

        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        CylevikPush.configurations
            .filterIsInstance<EdnaConfiguration>()
            .firstOrNull()
            ?.configurations
            ?.filterIsInstance<GmsEdnaConfiguration>()
            ?.firstOrNull()
            ?.tokenListener
            ?.onTokenReceived(token)
        super.onNewToken(token)
    }
}
