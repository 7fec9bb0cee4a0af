/*
 * Parcelable button style that applies an optional background color to a Button or an ImageView by
 * delegating to an UpdateAppViewBackgroundColor.
 */
package ru.cylevik.updater.ui

import android.os.Parcelable
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.ColorRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class UpdateAppViewButtonStyle(
    @ColorRes
    val backgroundColor: Int? = null)
    : Parcelable {

    /**
     * The generated parcel code calls the primary constructor, so this field is rebuilt from
     * backgroundColor and does not need to be written to the Parcel.
     */
    @IgnoredOnParcel
    private val updateAppViewBackgroundColor = UpdateAppViewBackgroundColor(backgroundColor)

    internal fun applyChanges(button: Button) {
        updateAppViewBackgroundColor.applyChanges(button)
    }

    internal fun applyChanges(button: ImageView) {
        updateAppViewBackgroundColor.applyChanges(button)
    }
}
