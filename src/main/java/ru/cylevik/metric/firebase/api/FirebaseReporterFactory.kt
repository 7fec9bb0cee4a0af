package ru.cylevik.metric.firebase.api

import android.content.Context

import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.MetricReporterFactory
import ru.cylevik.metric.core.MetricSettings
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy
import ru.cylevik.metric.firebase.FirebaseMetricReporter

/**
 * Фабрика для Firebase Analytics
 */
public class FirebaseReporterFactory : MetricReporterFactory {
    /**
     * Создание reporter для Firebase Analytics на основе переданных настроек.
     *
     * Стратегия передачи событий, данные о приложении, устройстве.
     */
    override fun create(
        metricSettings: MetricSettings,
        sendStrategy: ReporterSendAnalyticsStrategy,
        context: Context
    ): MetricReporter {
        // The context is used only to get the FirebaseAnalytics instance. The device id is read
        // from metricSettings once, when the reporter is created here.
        return FirebaseMetricReporter(context, metricSettings, sendStrategy)
    }
}
