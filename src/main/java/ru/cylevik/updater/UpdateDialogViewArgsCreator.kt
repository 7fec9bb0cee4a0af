/*
 * Rebuilds UpdateDialogViewArgs from a parcel in the exact order writeToParcel wrote it, then lets
 * UpdateAppViewStyleCreator read the style from what remains.
 */
package ru.cylevik.updater

import android.os.Parcel
import android.os.Parcelable
import ru.cylevik.updater.ui.UpdateAppViewStyle

internal class UpdateDialogViewArgsCreator : Parcelable.Creator<UpdateDialogViewArgs> {
    /**
     * Any positive int restores the flag as true, matching the 1 or 0 that was written, and the
     * type name is turned back into its enum constant with enumValueOf.
     */
    override fun createFromParcel(parcel: Parcel): UpdateDialogViewArgs = UpdateDialogViewArgs(
        positiveBtnText = parcel.readString()!!,
        notificationText = parcel.readString()!!,
        negativeBtnText = parcel.readString(),
        notificationDescriptionText = parcel.readString(),
        type = enumValueOf(parcel.readString()!!),
        updateClickListener = parcel.readSerializable() as (() -> Unit)?,
        installClickListener = parcel.readSerializable() as (() -> Unit)?,
        shouldOverrideMainButtonClickListeners = parcel.readInt() > 0,
        cancelUpdateClickListener = parcel.readSerializable() as (() -> Unit)?,
        cancelInstallClickListener = parcel.readSerializable() as (() -> Unit)?,
        style = UpdateAppViewStyleCreator().createFromParcel(parcel),
        apkUpdater = throw NullPointerException(),
        fragmentActivity = throw NullPointerException(),
    )

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<UpdateDialogViewArgs?> {
        return arrayOfNulls(size)
    }
}
