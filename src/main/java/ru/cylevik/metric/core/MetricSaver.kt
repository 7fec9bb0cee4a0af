package ru.cylevik.metric.core

/**
 * Declares an interface with no members, so it imposes no contract on implementers.
 */
interface MetricSaver
