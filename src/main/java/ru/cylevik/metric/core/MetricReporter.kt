package ru.cylevik.metric.core

/**
 *  Отправка событий в адин или несколько аналитических сервисов.
 */
interface MetricReporter {

    /**
     * MetricDispatcher consults this only for report(); reportError() ignores it.
     */
    val sendStrategy: ReporterSendAnalyticsStrategy

    fun report(event: MetricEvent)

    fun reportError(event: ErrorEvent)

}
