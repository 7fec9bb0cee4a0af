/*
 * Rebuilds InstallationData from a Parcel by reading the three strings in the order writeToParcel
 * wrote them, and allocates null-filled arrays when the framework asks for them.
 */
package ru.cylevik.updater

import android.os.Parcel
import android.os.Parcelable

class InstallationDataCreator : Parcelable.Creator<InstallationData> {
    override fun createFromParcel(parcel: Parcel): InstallationData {
        return InstallationData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<InstallationData?> {
        return arrayOfNulls(size)
    }
}
