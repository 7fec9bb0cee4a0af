package ru.cylevik.chat

import ru.cylevik.chat.shared.ChatMetric

/**
 * Every method has an empty default body, so an implementation overrides only the events it
 * handles. It is registered through Chat.setChatExternalCalls.
 */
interface ChatCallbacks {

    /**
     * The application can handle the command by itself.
     */

    fun onChatCommand(commandName: String) {}

    /**
     * Provide callback with metrics.
     */

    fun onChatMetric(action: ChatMetric) {}

    /**
     * Request for client info.
     */

    fun onClientInfoUpdate() {}

    /**
     * Redirect to link.
     */

    fun onRedirectMessageReceived(redirectLink: String, redirectTimeout: String?) {}

    /**
     * Request for refresh voice assistant token.
     */

    fun onRefreshVoiceAssistantToken() {}

    /**
     * Handle activity action.
     */

    fun onWidgetItemClicked(activity: String?, customData: Any?) {}
}
