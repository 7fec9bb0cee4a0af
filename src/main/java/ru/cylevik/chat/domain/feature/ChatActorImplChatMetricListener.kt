package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.domain.repository.ChatMetricListener

/**
 * Binds ChatMetricListener to a ChatActorImpl held by this class.
 */
internal class ChatActorImplChatMetricListener (private val actor: ChatActorImpl): ChatMetricListener
