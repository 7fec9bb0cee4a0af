/*
 * Permission result for a granted request; two instances are equal when they share class and key.
 */
package ru.cylevik.chat.permissions

public class Granted(
    override val key: String,
) : PermissionResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Granted

        if (key != other.key) return false

        return true
    }

    /**
     * Uses the key's hash, matching equals.
     */
    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "Granted(key=$key)"
}
