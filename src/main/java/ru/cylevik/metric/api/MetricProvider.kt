/*
 * Logging API for errors, actions, events and network requests. MetricProviderImpl turns each call
 * into one event and passes it to a sink: errors go through sendError, everything else through
 * sendEvent.
 */
package ru.cylevik.metric.api

interface MetricProvider {

    //region Errors
    fun logError(eventName: String, message: String? = null, throwable: Throwable? = null)

    fun logException(eventName: String, throwable: Throwable)
    //endregion

    //region Actions
    fun logAction(actionName: String, attributes: LinkedHashMap<String, Any>)

    fun logSessionAction(actionName: String)
    //endregion

    //region Events
    fun logEventWithAttributes(eventName: String, attributes: LinkedHashMap<String, Any>)

    fun logEvent(eventName: String)

    /**
     * In MetricProviderImpl this event is filed under the error group, not the event group.
     */
    fun logNamedEvent(eventName: String)
    //endregion

    //region Requests
    fun logRequest(queryParams: LinkedHashMap<String, Any>?, eventName:String, duration: Long, code: Int)
    //endregion
}
