/*
 * Pairs a tag and a message with an optional Throwable for error logging; equals and hashCode
 * cover all three fields, and toString prints them as labelled lines.
 */
package ru.cylevik.chat.shared

data class LogErrorEvent(
    val tag: String,
    val message: String,
    val error: Throwable?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogErrorEvent) return false

        if (tag != other.tag) return false
        if (message != other.message) return false
        // Throwable does not override equals, so two events match only when they hold the same
        // exception object.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var messageString = ""
        messageString += "tag: $tag" + "\n"
        messageString += "message: $message" + "\n"
        // With a null error, each of these three lines prints the text null.
        messageString += "error message: ${error?.message}" + "\n"
        messageString += "error cause: ${error?.cause}" + "\n"
        messageString += "error stackTrace: ${error?.stackTraceToString()}" + "\n"
        return messageString
    }
}
