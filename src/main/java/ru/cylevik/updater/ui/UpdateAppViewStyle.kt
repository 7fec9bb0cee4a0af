/*
 * Groups the button, background and notification icon styles for the update view into one
 * Parcelable. Every part defaults to a style with no value set, and the applyChanges of such a
 * style does nothing.
 */
package ru.cylevik.updater.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UpdateAppViewStyle(
    val positiveButtonStyle: UpdateAppViewButtonStyle = UpdateAppViewButtonStyle(),
    val negativeButtonStyle: UpdateAppViewButtonStyle = UpdateAppViewButtonStyle(),
    val backgroundColor: UpdateAppViewBackgroundColor = UpdateAppViewBackgroundColor(),
    val notificationUpdateIconStyle: UpdateAppViewNotificationIconStyle = UpdateAppViewNotificationIconStyle(),
    val notificationInstallIconStyle: UpdateAppViewNotificationIconStyle = UpdateAppViewNotificationIconStyle()
): Parcelable
