/*
 * Parcelable creator that rebuilds UpdateAppViewBackgroundColor through its Parcel constructor and
 * returns null-filled arrays of the requested size.
 */
package ru.cylevik.updater

import android.os.Parcel
import android.os.Parcelable

import ru.cylevik.updater.ui.UpdateAppViewBackgroundColor

internal class UpdateAppViewBackgroundColorCreator : Parcelable.Creator<UpdateAppViewBackgroundColor> {

    override fun createFromParcel(parcel: Parcel): UpdateAppViewBackgroundColor =
        UpdateAppViewBackgroundColor(parcel)

    override fun newArray(size: Int): Array<UpdateAppViewBackgroundColor?> =
        arrayOfNulls(size)
}
