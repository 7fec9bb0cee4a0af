package ru.cylevik.metric.api

/**
 * Interface with no members; MetricDepsImpl implements it to carry settings and reporters.
 */
interface MetricDeps
