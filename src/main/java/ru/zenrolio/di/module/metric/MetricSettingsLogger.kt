/*
 * Implements MetricLogger with no overrides, so only the interface's default members are used.
 */
package ru.zenrolio.di.module.metric

import ru.cylevik.metric.core.MetricLogger

class MetricSettingsLogger: MetricLogger
