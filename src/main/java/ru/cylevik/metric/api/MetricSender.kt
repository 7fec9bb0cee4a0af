/*
 * Wraps the reporter list that MetricDispatcher reads when sending events and errors.
 */
package ru.cylevik.metric.api

class MetricSender (
    val reportersList: ReportersList
)
