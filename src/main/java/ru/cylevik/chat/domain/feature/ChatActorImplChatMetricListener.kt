/*
 * Passes every metric it receives straight to the actor's feature connector for reporting.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.domain.repository.ChatMetricListener
import ru.cylevik.chat.shared.ChatMetric

class ChatActorImplChatMetricListener (private val actor: ChatActorImpl): ChatMetricListener {
    override fun onMetric(metric: ChatMetric) {
        actor.featureConnector.reportMetric(metric)
    }
}
