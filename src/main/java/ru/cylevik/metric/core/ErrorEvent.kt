/*
 * Event carrying a Throwable; MetricDispatcher delivers it through reportError to every reporter,
 * whatever its strategy.
 */
package ru.cylevik.metric.core

open class ErrorEvent (
    groupName: String,
    eventName: String,
    val throwable: Throwable
) : MetricEvent(groupName, eventName)
