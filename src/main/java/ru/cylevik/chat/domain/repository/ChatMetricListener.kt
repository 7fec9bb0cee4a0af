package ru.cylevik.chat.domain.repository

import ru.cylevik.chat.shared.ChatMetric

/**
 * Receives the chat's metrics from the repository and the socket listener.
 */
fun interface ChatMetricListener {
    fun onMetric(metric: ChatMetric)
}
