package ru.cylevik.metric.logger.api

import android.content.Context

import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.MetricReporterFactory
import ru.cylevik.metric.core.MetricSettings
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy
import ru.cylevik.metric.logger.impl.MetricLollipopLoggerReporterImpl

/**
 * Фабрика для логера
 */
class LoggerReporterFactory : MetricReporterFactory {
    /**
     * Создание reporter для логгирования на основе переданных настроек.
     *
     * Стратегия передачи событий, данные о приложении, устройстве.
     */
    override fun create(
        metricSettings: MetricSettings,
        sendStrategy: ReporterSendAnalyticsStrategy,
        context: Context
    ): MetricReporter {
        // The context is not passed on. This reporter is built only from the settings and the send
        // strategy.
        return MetricLollipopLoggerReporterImpl(metricSettings, sendStrategy)
    }
}
