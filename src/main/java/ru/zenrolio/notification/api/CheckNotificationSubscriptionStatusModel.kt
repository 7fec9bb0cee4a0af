/*
 * Holds a single flag for whether notification subscription is enabled.
 */
package ru.zenrolio.notification.api

data class CheckNotificationSubscriptionStatusModel(
    val isNotificationSubscriptionEnabled: Boolean
)
