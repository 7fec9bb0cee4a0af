/*
 * Installs a global RxJava error handler that logs undeliverable exceptions as metrics and
 * rethrows every other error.
 */
package ru.zenrolio.core

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import ru.cylevik.metric.api.MetricProvider

class RxErrorHandler(private val metricProvider: MetricProvider) {

    /**
     * Has no effect until called, and a second call replaces the handler set before.
     */
    fun init() {
        RxJavaPlugins.setErrorHandler { throwable ->
            when (throwable) {
                is UndeliverableException -> {
                    // The event name is the exception's simple class name, such as
                    // UndeliverableException.
                    metricProvider.logException(
                        eventName = throwable::class.java.simpleName,
                        throwable = throwable
                    )
                }
                else -> throw throwable
            }
        }
    }
}
