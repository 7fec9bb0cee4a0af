package ru.cylevik.metric.api

/**
 * Declared with an empty body; holds no members.
 */
class MetricProviderFactory
