/*
 * Groups three strings with an UpdaterNotificationType; only notificationDescription may be null.
 */
package ru.zenrolio.screens.model

import ru.cylevik.updater.type.UpdaterNotificationType

data class UpdaterScreenData(
    val positiveText: String,
    val notificationText: String,
    val notificationDescription: String?,
    val type: UpdaterNotificationType
)
