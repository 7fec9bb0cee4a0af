/*
 * Contract for building a MetricReporter from settings, a send strategy and an Android Context;
 * each implementation chooses the reporter it returns.
 */
package ru.cylevik.metric.core

import android.content.Context

/**
 * Builds one reporter with the given settings and send strategy.
 */
interface MetricReporterFactory {
    fun create(
        metricSettings: MetricSettings,
        sendStrategy: ReporterSendAnalyticsStrategy,
        context: Context
    ): MetricReporter
}
