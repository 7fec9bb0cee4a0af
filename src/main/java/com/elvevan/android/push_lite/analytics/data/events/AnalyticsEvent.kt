/*
 * Models analytics events. A base class holds the id, environment, level, sdk fields, tags and
 * user, and exception and message subclasses set the level in their init blocks. Every field is
 * mutable, so callers fill in extra, tags and user after construction.
 */
package com.elvevan.android.push_lite.analytics.data.events

/**
 * Base of the events sent to device-analytic/acceptEvent (mapped by EventMapper).
 */
abstract class AnalyticsEvent {
    /**
     * Each instance gets a fresh random UUID, so every event has its own id unless the field is
     * overwritten.
     */
    var eventId: String = java.util.UUID.randomUUID().toString()
    var environment: Environment = Environment.Production
    var extra: MutableMap<String, String> = mutableMapOf()
    /**
     * Stays null on base and message events; ExceptionEvent sets Error and WarningEvent sets
     * Warning.
     */
    var level: EventLevel? = null
    var logger: String? = null
    var sdk: String = "push_lite"
    var sdkVersion: String = "3.11.1"
    var tags: MutableMap<String, String> = mutableMapOf()
    var user: User? = null
}

enum class Environment(val string: String) {
    Production("production"),
}

enum class EventLevel(val string: String) {
    Info("info"),
    Warning("warning"),
    Error("error"),
}

data class User(val id: String)

/**
 * How an exception was met: handled or not, the function it came from, and extra data.
 */
data class Mechanism(
    val handled: Boolean,
    val type: String,
    val description: String? = null,
    val synthetic: Boolean = false,
    val data: Map<String, String>? = null,
) {
    companion object {
        fun dataMap(additionInfo: Map<String, String>?): Map<String, String>? = additionInfo
    }
}

/**
 * An exception report: type and value default to the exception's class and message.
 */
open class ExceptionEvent(
    var type: String? = null,
    var value: String? = null,
) : AnalyticsEvent() {
    var mechanism: Mechanism? = null

    /**
     * type is the class name and value the message: IllegalStateException("x") gives
     * java.lang.IllegalStateException and x.
     */
    constructor(e: Throwable) : this(e.javaClass.name, e.message)
    constructor(e: Throwable, type: String?) : this(type, e.message)
    constructor(e: Throwable, type: String?, value: String?) : this(type, value)

    /**
     * Runs after every constructor, subclasses included, so all exception events start at Error.
     */
    init {
        level = EventLevel.Error
    }
}

/** A failed notification image download. */
class ImageLoadingExceptionEvent(e: Throwable) : ExceptionEvent(e.javaClass.name, e.message)

/** A text message with parameters. */
open class MessageEvent(
    var message: String? = null,
    var params: List<String> = emptyList(),
) : AnalyticsEvent()

/** A message at warning level. */
class WarningEvent(message: String? = null) : MessageEvent(message) {
    init {
        level = EventLevel.Warning
    }
}
