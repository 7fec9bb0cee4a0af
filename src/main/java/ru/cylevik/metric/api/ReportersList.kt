/*
 * Wraps the reporters that MetricDispatcher walks in list order when dispatching.
 */
package ru.cylevik.metric.api

import ru.cylevik.metric.core.MetricReporter

class ReportersList(val reporters: List<MetricReporter>)
