/*
 * Pairs a notification's title with its body text for display.
 */
package ru.zenrolio.notification.api

data class NotificationContentModel(
    val title: String,
    val text: String
)
