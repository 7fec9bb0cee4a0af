/*
 * Exposes a language string and a clear operation for notification settings.
 */
package ru.zenrolio.notification.api

interface NotificationSettings {
    val language: String
    fun clear()
}
