package ru.cylevik.metric.huawei.api

import android.content.Context

import ru.cylevik.metric.core.MetricReporter
import ru.cylevik.metric.core.MetricReporterFactory
import ru.cylevik.metric.core.MetricSettings
import ru.cylevik.metric.core.ReporterSendAnalyticsStrategy
import ru.cylevik.metric.huawei.impl.HuaweiAnalyticsReporterImpl

/**
 * Фабрика для Huawei Analytics
 */
class HuaweiAnalyticsReporterFactory : MetricReporterFactory {
    /**
     * Создание reporter для Huawei Analytics на основе переданных настроек.
     *
     * Стратегия передачи событий, данные о приложении, устройстве.
     */
    override fun create(
        metricSettings: MetricSettings,
        sendStrategy: ReporterSendAnalyticsStrategy,
        context: Context
    ): MetricReporter {
        // The context is used only for the HiAnalytics instance. When debug is enabled, SDK
        // logging is switched on during this construction.
        return HuaweiAnalyticsReporterImpl(
            context = context,
            settings = metricSettings,
            strategy = sendStrategy
        )
    }
}
