/*
 * Holds the four strings that describe one download as a value: two instances are equal only when
 * all four fields match, and the hash combines the same fields so equal instances hash alike.
 */
package ru.cylevik.chat.presentation.view.webview.mvi.data

class FileData(val url: String, val mimetype: String, val contentDisposition: String, val userAgent: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileData) return false

        if (url != other.url) return false
        if (mimetype != other.mimetype) return false
        if (contentDisposition != other.contentDisposition) return false
        if (userAgent != other.userAgent) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash, so field order matters,
        // and overflow wraps as ordinary Int arithmetic.
        var result = url.hashCode()
        result = 31 * result + mimetype.hashCode()
        result = 31 * result + contentDisposition.hashCode()
        result = 31 * result + userAgent.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileData(url=$url, mimetype=$mimetype, contentDisposition=$contentDisposition, userAgent=$userAgent)"
    }
}
