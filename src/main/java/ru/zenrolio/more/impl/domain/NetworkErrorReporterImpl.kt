/*
 * Sends each reported error to metricProvider.logException with a label chosen by the error's
 * type.
 */
package ru.zenrolio.more.impl.domain

import ru.zenrolio.network.core.DefaultNetworkError
import ru.zenrolio.network.core.NetworkError
import ru.cylevik.metric.api.MetricProvider

class NetworkErrorReporterImpl(
    private val metricProvider: MetricProvider
) : NetworkErrorReporter {

    override fun report(error: Throwable) {
        // DefaultNetworkError is tested first and logs its cause when present; a NetworkError with
        // internalCode 7 and errorName X gets the label "7: X".
        when (error) {
            is DefaultNetworkError -> metricProvider.logException(error.errorName, error.cause ?: error)
            is NetworkError -> metricProvider.logException("${error.internalCode}: ${error.errorName}", error)
            else -> metricProvider.logException("ERROR_CODE_DEFAULT", error)
        }
    }
}
