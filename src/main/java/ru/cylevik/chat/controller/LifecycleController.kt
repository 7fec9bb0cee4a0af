/*
 * Ties the chat to the app's foreground and background transitions. On start it reports a
 * foreground metric, asks the feature to connect and registers the connectivity receiver,
 * forwarding each status change or error into the feature as a Wish. On stop it reports a
 * background metric, sends GoingBackground and unregisters the receiver. These hooks run only
 * while the controller is added as an observer to a lifecycle.
 */
package ru.cylevik.chat.controller

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.domain.feature.Wish
import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.network.ConnectivityStatusReceiver
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

class LifecycleController(
    private val featureConnector: ChatFeatureConnector,
    private val connectivityReceiver: ConnectivityStatusReceiver
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        val foregroundEvent = ChatMetric.ChatEvent(ChatEventType.CHAT_LIFECYCLE_FOREGROUND)
        // The metric is skipped when no callbacks are set, but the connect wish below is still
        // sent.
        featureConnector.callbacks?.onChatMetric(foregroundEvent)

        logEvent(
            tag = TAG, message = "App in foreground lyfecycle event received"
        )

        featureConnector.onNext(Wish.ChatConnect)
        connectivityReceiver.apply {
            register()
            setStatusCallback { type ->
                val message = Wish.ConnectivityTypeChange(type)
                featureConnector.onNext(message)
            }
            setErrorCallback { error ->
                val errorMessage = Wish.ConnectivityError(error)
                featureConnector.onNext(errorMessage)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val backgroundEvent = ChatMetric.ChatEvent(ChatEventType.CHAT_LIFECYCLE_BACKGROUND)
        featureConnector.callbacks?.onChatMetric(backgroundEvent)

        logEvent(
            tag = TAG, message = "App in background lyfecycle event received"
        )

        // Unregistering on every stop matches the register on every start, keeping the pair
        // balanced across repeated foreground and background cycles.
        featureConnector.onNext(Wish.GoingBackground)
        connectivityReceiver.unregister()
    }

    companion object {
        private const val TAG = "LifecycleController"
    }
}
