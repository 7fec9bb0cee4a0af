/*
 * Pairs a tag with a message as a plain log record, compared and hashed on both fields and printed
 * as two labelled lines.
 */
package ru.cylevik.chat.shared

data class LogEvent(
    val tag: String,
    val message: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEvent) return false

        if (tag != other.tag) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    /**
     * Each line ends with a newline, so the result always ends with one.
     */
    override fun toString(): String {
        var messageString = ""
        messageString += "tag: $tag" + "\n"
        messageString += "message: $message" + "\n"
        return messageString
    }
}
