/*
 * Holds a nullable log message and its nullable time as a LogEvent. toString prints them as two
 * labelled lines, and equals compares both fields.
 */
package ru.cylevik.displaylogs

import java.util.Date

class UILogEvent(
    val message: String?,
    val  DateTime: Date?,
) : LogEvent{

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("message: $message\n")
        sb.append("dateTime: $DateTime\n")


        return sb.toString()
    }
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UILogEvent) return false

        if (message != other.message) return false
        if (DateTime != other.DateTime) return false

        return true
    }
}
