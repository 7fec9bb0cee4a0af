/*
 * Parcelable creator for UpdateAppViewButtonStyle that reads an optional background color
 * resource.
 */
package ru.cylevik.updater

import android.os.Parcel
import android.os.Parcelable

import ru.cylevik.updater.ui.UpdateAppViewButtonStyle

internal class UpdateAppViewButtonStyleCreator : Parcelable.Creator<UpdateAppViewButtonStyle> {

    override fun createFromParcel(parcel: Parcel): UpdateAppViewButtonStyle {
        // A presence flag comes first: 0 gives null and nothing more is read; any other value
        // means the next int is the resource.
        val backgroundColorResources = if (parcel.readInt() == 0) null else parcel.readInt()
        return UpdateAppViewButtonStyle(backgroundColorResources)
    }

    override fun newArray(size: Int): Array<UpdateAppViewButtonStyle?> =
        arrayOfNulls(size)
}
