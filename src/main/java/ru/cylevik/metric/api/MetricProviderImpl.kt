/*
 * Implements MetricProvider by building one event per call, taking its group name from
 * MetricSettings, and passing it to the MetricSink. Calls with attribute maps create
 * AttributedEvent, simple calls create PlainEvent, requests create NetworkRequestEvent, and errors
 * and exceptions create ErrorEvent. Only the ErrorEvent calls use sendError; a sink such as
 * MetricDispatcher treats the two paths differently.
 */
package ru.cylevik.metric.api

import ru.cylevik.metric.core.ErrorEvent
import ru.cylevik.metric.core.MetricSettings

internal class MetricProviderImpl(
    val metricRepository: MetricSink,
    val metricSettings: MetricSettings
) : MetricProvider {

    override fun logError(eventName: String, message: String?, throwable: Throwable?) {
        // A supplied throwable wins and message is dropped; with no throwable, a new Throwable
        // wraps message, which may itself be null.
        val event = ErrorEvent(metricSettings.errorGroup, eventName, throwable ?: Throwable(message))
        metricRepository.sendError(event)
    }

    override fun logAction(actionName: String, attributes: LinkedHashMap<String, Any>) {
        // The caller's map is kept by reference, so changes made before attributes() is read still
        // show up in the event.
        val event = AttributedEvent(metricSettings.actionGroup, actionName, attributes)
        metricRepository.sendEvent(event)
    }

    override fun logException(eventName: String, throwable: Throwable) {
        val event = ErrorEvent(metricSettings.exceptionGroup, eventName, throwable)
        metricRepository.sendError(event)

    }

    override fun logEventWithAttributes(eventName: String, attributes: LinkedHashMap<String, Any>) {
        val event = AttributedEvent(metricSettings.eventGroup, eventName, attributes)
        metricRepository.sendEvent(event)
    }

    override fun logEvent(eventName: String) {
        val event = PlainEvent(metricSettings.eventGroup, eventName)
        metricRepository.sendEvent(event)
    }

    override fun logSessionAction(actionName: String) {
        // The two group strings are joined with no separator; for example, "action" plus "error"
        // gives "actionerror".
        val sessionGroupName = metricSettings.actionGroup.plus(metricSettings.errorGroup)
        val event = PlainEvent(sessionGroupName, actionName)
        metricRepository.sendEvent(event)
    }

    override fun logNamedEvent(eventName: String) {
        // Uses the error group for its name but is sent as an ordinary event through sendEvent,
        // not sendError.
        val event = PlainEvent(metricSettings.errorGroup, eventName)
        metricRepository.sendEvent(event)
    }

    override fun logRequest(queryParams: LinkedHashMap<String, Any>?, eventName:String, duration: Long, code: Int) {
        // queryParams may be null, in which case the event has no queryParams attribute.
        val event = NetworkRequestEvent(metricSettings.requestGroup, eventName, code, duration, queryParams)
        metricRepository.sendEvent(event)
    }
}
