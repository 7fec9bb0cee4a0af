/*
 * Parcelable carrier for an existing APK name, a URI string and an attachment MIME type, all
 * nullable.
 */
package ru.cylevik.updater

import android.os.Parcel
import android.os.Parcelable

data class InstallationData(
    val existingApkName: String? = null,
    val uri: String? = null,
    val attachmentMimeType: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in InstallationDataCreator, since Parcel fields
     * are positional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(existingApkName)
        out.writeString(uri)
        out.writeString(attachmentMimeType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallationData> = InstallationDataCreator()
    }
}
