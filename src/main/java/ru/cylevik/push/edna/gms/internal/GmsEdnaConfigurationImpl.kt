/*
 * Holds a finished GMS provider configuration as an immutable data class, so two instances are
 * equal when their filter and both listeners are equal. Its inner startup task asks Firebase for
 * the current registration token and hands the result, or null on failure, to the token listener.
 */
package ru.cylevik.push.edna.gms.internal

import com.google.firebase.messaging.FirebaseMessaging
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.gms.GmsEdnaConfiguration
import ru.cylevik.push.edna.gms.GmsEdnaMessage

internal data class GmsEdnaConfigurationImpl(
    override val messageFilter: CylevikPush.MessageFilter<GmsEdnaMessage>,
    override val messageListener: CylevikPush.MessageListener<GmsEdnaMessage>,
    override val tokenListener: CylevikPush.TokenListener,
) : GmsEdnaConfiguration {

    private class GmsEdnaTokenProvider

    inner class StartupImpl : CylevikPush.Configuration.Startup {

        override fun start() {
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener(OnCompleteAdapter(tokenListener::onTokenReceived))
                // A failed task is also passed to the complete listener as a null token
                .addOnFailureListener { }
        }
    }

    private companion object
}
