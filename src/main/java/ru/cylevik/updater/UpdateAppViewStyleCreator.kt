/*
 * Rebuilds UpdateAppViewStyle from a parcel: two button styles are read inline, then three nested
 * parcelables.
 */
package ru.cylevik.updater

import android.os.Parcel
import android.os.Parcelable

import ru.cylevik.updater.ui.UpdateAppViewButtonStyle
import ru.cylevik.updater.ui.UpdateAppViewStyle

internal class UpdateAppViewStyleCreator : Parcelable.Creator<UpdateAppViewStyle> {

    override fun createFromParcel(parcel: Parcel): UpdateAppViewStyle {
        // Parcel reads are positional, so this order must match the order in which the style was
        // written.
        return UpdateAppViewStyle(
            UpdateAppViewButtonStyleCreator().createFromParcel(parcel),
            UpdateAppViewButtonStyleCreator().createFromParcel(parcel),
            parcel.readParcelable(UpdateAppViewStyle::class.java.classLoader),
            parcel.readParcelable(UpdateAppViewStyle::class.java.classLoader),
            parcel.readParcelable(UpdateAppViewStyle::class.java.classLoader),
        )
    }

    override fun newArray(size: Int): Array<UpdateAppViewStyle?> =
        arrayOfNulls(size)
}
