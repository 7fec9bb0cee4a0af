/*
 * Suspending contract: request one permission and await its result.
 */
package ru.cylevik.chat.permissions

public interface PermissionController {
    public suspend fun requestPermission(permission: String): PermissionResult
}
