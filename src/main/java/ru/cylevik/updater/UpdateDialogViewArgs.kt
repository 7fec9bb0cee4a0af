/*
 * Carries everything the update dialog needs: host activity, texts, notification type, updater,
 * optional click callbacks and style. It implements Parcelable by hand so it can sit in a
 * fragment's arguments bundle, and writeToParcel must keep the same field order that
 * UpdateDialogViewArgsCreator reads.
 */
package ru.cylevik.updater

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.type.UpdaterNotificationType
import ru.cylevik.updater.ui.UpdateAppViewStyle

internal data class UpdateDialogViewArgs(
    val fragmentActivity: FragmentActivity,
    val positiveBtnText: String,
    val notificationText: String,
    val negativeBtnText: String? = null,
    val notificationDescriptionText: String? = null,
    val type: UpdaterNotificationType,
    val apkUpdater: UpdateManager,
    val updateClickListener: (() -> Unit)? = null,
    val installClickListener: (() -> Unit)? = null,
    val shouldOverrideMainButtonClickListeners: Boolean,
    val cancelUpdateClickListener: (() -> Unit)? = null,
    val cancelInstallClickListener: (() -> Unit)? = null,
    val style: UpdateAppViewStyle,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one;
     * fragmentActivity and apkUpdater are not written. The boolean becomes 1 or 0, the type
     * becomes its enum name, and style appends its own fields last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(positiveBtnText)
        writeString(notificationText)
        writeString(negativeBtnText)
        writeString(notificationDescriptionText)
        writeString(type.name)
        writeSerializable(updateClickListener as Serializable?)
        writeSerializable(installClickListener as Serializable?)
        writeInt(if (shouldOverrideMainButtonClickListeners) 1 else 0)
        writeSerializable(cancelUpdateClickListener as Serializable?)
        writeSerializable(cancelInstallClickListener as Serializable?)
        style.writeToParcel(out, flags)
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDialogViewArgs> = UpdateDialogViewArgsCreator()
    }
}
