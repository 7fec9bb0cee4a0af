/*
 * Permission result for a denied request, keeping the permission key and whether a rationale
 * should be shown; equality and hashing use both fields.
 */
package ru.cylevik.chat.permissions

public class Denied(
    override val key: String,
    public val shouldShowRationale: Boolean,
) : PermissionResult {
    /**
     * Equal only to an object of exactly this class with the same key and rationale flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Denied

        if (key != other.key) return false
        if (shouldShowRationale != other.shouldShowRationale) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (if (shouldShowRationale) 1 else 0)
        return result
    }

    override fun toString(): String =
        "Denied(key=$key, shouldShowRequestPermissionRationale=$shouldShowRationale)"
}
