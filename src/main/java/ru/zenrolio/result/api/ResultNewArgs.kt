/*
 * Bundles the icon, optional title, description and button text, and the main and close button
 * actions into one Parcelable value that can travel in a Bundle.
 */
package ru.zenrolio.result.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultNewArgs(
    val resultContentIcon: ResultContentIcon,
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val buttonAction: ResultButtonAction,
    val closeButtonAction: ResultButtonAction
) : Parcelable {
}
