/*
 * Base event holding a group name, an event name and a creation time, with attributes supplied by
 * subclasses through attributes(). toString renders all four as a labelled multi-line text block.
 */
package ru.cylevik.metric.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class MetricEvent (
    val groupName: String,
    val eventName: String
) {
    /**
     * Captured once, when the event object is constructed, not when it is reported.
     */
    private val timestamp: Date = Calendar.getInstance(Locale("ru", "RU")).time

    open fun attributes(): Map<String, Any> {
        return emptyMap()
    }

    companion object {

        /**
         * Перевод времени события в строку с соответствующим форматом
         */
        @Suppress("SimpleDateFormat")
        internal fun timestampToString(timestamp: Date): String {
            // Formats as day, month, four-digit year, then 24-hour time with milliseconds, using
            // the default locale.
            val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.getDefault())
            return dateFormat.format(timestamp)
        }
    }

    override fun toString(): String {
        val formattedEventAttributes = StringBuilder().apply {
            val attributeList = attributes().toList()
            // Each attribute becomes "key: value", with newlines between entries but none after
            // the last; for example, code 200 and duration 15 give "code: 200\nduration: 15".
            attributeList.forEachIndexed { ind, attribute ->
                append("${attribute.first}: ${attribute.second}")
                if (attributeList.lastIndex != ind) {
                    append("\n")
                }
            }
        }.toString()

        return StringBuilder().apply {
            // An empty group name or empty attribute text prints as "-", but an empty event name
            // prints as is.
            append("Event group name\n")
                .append(groupName.ifEmpty { "-" })
                .append("\nEvent name\n")
                .append(eventName)
                .append("\nEvent attributes\n")
                .append(formattedEventAttributes.ifEmpty { "-" })
                .append("\nEvent time\n")
                .append(timestampToString(timestamp))
                .append("\n")
        }.toString()
    }
}
