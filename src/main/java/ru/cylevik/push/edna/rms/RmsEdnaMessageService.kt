/*
 * Receives RuStore pushes and tokens. Each one goes to the first RmsEdnaConfiguration inside the
 * first EdnaConfiguration, and the base service always handles it afterwards.
 */
package ru.cylevik.push.edna.rms

import com.elvevan.android.push_lite.rustore.RcmPushService
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration

public class RmsEdnaMessageService : RcmPushService() {

    override fun onMessageReceived(message: RemoteMessage) {
        message.data.toString()
        // If no matching configuration is found, the message is not delivered, but super still
        // runs. With several configurations, which one counts as first depends on the collection's
        // iteration order.
        CylevikPush.configurations
            .firstNotNullOfOrNull { it as? EdnaConfiguration }
            ?.configurations
            ?.firstNotNullOfOrNull { it as? RmsEdnaConfiguration }
            ?.run {
                RmsEdnaMessage(message)
                    .also { rmsMessage ->
                        rmsMessage
                            .takeIf(messageFilter::matches)
                            ?.let(messageListener::onMessage)
                    }
                    .toString()
            }

        // Runs whether or not the filter accepted the message.
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        // Forwarded only when a configuration exists and its tokenListener is not null; the base
        // service is still called either way.
        CylevikPush.configurations
            .firstNotNullOfOrNull { it as? EdnaConfiguration }
            ?.configurations
            ?.firstNotNullOfOrNull { it as? RmsEdnaConfiguration }
            ?.tokenListener
            ?.onTokenReceived(token)

        super.onNewToken(token)
    }
}
