/*
 * Decides for each reporter which event kinds it receives. MetricDispatcher asks
 * sendsAttributedEvents for AttributedEvent and sendsPlainEvents for every other event. Errors
 * bypass the strategy entirely.
 */
package ru.cylevik.metric.core

/**
 *  Стратегия отправки событий в аналитические сервисы
 */
interface ReporterSendAnalyticsStrategy {

    fun sendsPlainEvents(): Boolean

    fun sendsAttributedEvents(): Boolean

    object SendAllAnalyticsStrategy : ReporterSendAnalyticsStrategy {

        override fun sendsPlainEvents(): Boolean = true

        override fun sendsAttributedEvents(): Boolean = true
    }

    class SendCustomAnalyticsStrategy : ReporterSendAnalyticsStrategy {

        /**
         * Both flags are constants, so this strategy always accepts plain events and always
         * rejects attributed ones.
         */
        private val attributedEventsEnabled = false

        private val plainEventsEnabled = true

        override fun sendsPlainEvents(): Boolean = plainEventsEnabled

        override fun sendsAttributedEvents(): Boolean = attributedEventsEnabled
    }

    /**
     * Reporters with this strategy still receive errors, because sendError ignores the strategy.
     */
    class SendNothingAnalyticsStrategy : ReporterSendAnalyticsStrategy {

        override fun sendsPlainEvents(): Boolean = false

        override fun sendsAttributedEvents(): Boolean = false
    }
}
