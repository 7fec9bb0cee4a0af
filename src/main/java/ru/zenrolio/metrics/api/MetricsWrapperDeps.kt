/*
 * Dependencies the metrics component needs from outside: an Android Context and a MetricProvider.
 */
package ru.zenrolio.metrics.api

import android.content.Context
import ru.zenrolio.di.core.Deps
import ru.cylevik.metric.api.MetricProvider

interface MetricsWrapperDeps : Deps {
    fun getContext(): Context
    fun getMetricProvider(): MetricProvider
}
