/*
 * Holds the settings and reporter list that MetricProviderFactory hands to its provider builders.
 */
package ru.cylevik.metric.api

import ru.cylevik.metric.core.MetricSettings

class MetricDepsImpl(
    val settings: MetricSettings,
    val reporters: ReportersList
) : MetricDeps
