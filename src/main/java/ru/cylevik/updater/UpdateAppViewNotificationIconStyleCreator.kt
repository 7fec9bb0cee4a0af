/*
 * Parcelable creator that rebuilds UpdateAppViewNotificationIconStyle through its Parcel
 * constructor and returns null-filled arrays of the requested size.
 */
package ru.cylevik.updater

import android.os.Parcel
import android.os.Parcelable

import ru.cylevik.updater.ui.UpdateAppViewNotificationIconStyle

internal class UpdateAppViewNotificationIconStyleCreator : Parcelable.Creator<UpdateAppViewNotificationIconStyle> {

    override fun createFromParcel(parcel: Parcel): UpdateAppViewNotificationIconStyle =
        UpdateAppViewNotificationIconStyle(parcel)

    override fun newArray(size: Int): Array<UpdateAppViewNotificationIconStyle?> =
        arrayOfNulls(size)
}
