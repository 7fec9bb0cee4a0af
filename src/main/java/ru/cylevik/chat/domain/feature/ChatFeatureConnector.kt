package ru.cylevik.chat.domain.feature

import io.reactivex.subjects.ReplaySubject
import ru.cylevik.chat.ChatCallbacks
import ru.cylevik.chat.data.model.ChatWidgetItem
import ru.cylevik.chat.data.remote.storage.SocketContentRedirectResponse
import ru.cylevik.chat.shared.ChatMetric

/**
 * The [ChatFeatureConnector] provides a connection between [ChatFeature] to communicate with UI and
 * the host process.
 */
public class ChatFeatureConnector {

    /** Interface for callbacks from Chat to the host. */
    public var callbacks: ChatCallbacks? = null
    /**
     * Buffers every wish without limit and replays all of them to each new subscriber, so wishes
     * sent before the bootstrapper subscribes still arrive.
     */
    public val replaySubject: ReplaySubject<Wish> = ReplaySubject.create()

    /** Passes a wish to the feature through [replaySubject]. */
    public fun onNext(wish: Wish) {
        replaySubject.onNext(wish)
    }

    /**
     * Triggers [callbacks] [ChatCallbacks.onChatCommand] callback with the server's command.
     */
    public fun sendCommand(command: String) {
        callbacks?.onChatCommand(command)
    }

    /**
     * Triggers [callbacks] [ChatCallbacks.onRedirectMessageReceived] callback with the redirect.
     */
    internal fun onRedirect(redirect: SocketContentRedirectResponse) {
        callbacks?.onRedirectMessageReceived(redirect.redirectLink, redirect.redirectTimeout)
    }

    /**
     * Triggers [callbacks] [ChatCallbacks.onWidgetItemClicked] callback with the given
     * activity and/or custom data.
     */
    public fun notifyWidgetItemClicked(widget: ChatWidgetItem) {
        // Like every trigger here, a no-op while callbacks is null.
        callbacks?.onWidgetItemClicked(widget.activity, widget.customData)
    }

    /**
     * Triggers [callbacks] [ChatCallbacks.onChatMetric] callback with the given [action].
     */
    public fun reportMetric(action: ChatMetric) {
        callbacks?.onChatMetric(action)
    }

    /**
     * Triggers [callbacks] [ChatCallbacks.onRefreshVoiceAssistantToken] callback.
     */
    public fun refreshVoiceAssistantToken() {
        callbacks?.onRefreshVoiceAssistantToken()
    }

    /**
     * Triggers [callbacks] [ChatCallbacks.onClientInfoUpdate] callback.
     */
    public fun updateClientInfo() {
        callbacks?.onClientInfoUpdate()
    }

}
