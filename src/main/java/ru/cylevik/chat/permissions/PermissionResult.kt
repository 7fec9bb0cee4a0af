/*
 * Sealed permission result keyed by permission name; Granted and Denied implement it.
 */
package ru.cylevik.chat.permissions

public sealed interface PermissionResult {
    public val key: String
}
