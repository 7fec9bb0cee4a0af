/*
 * Rebuilds ScreenshotDialogArgs from a Parcel by reading a single string, and allocates typed
 * arrays for the Parcelable machinery.
 */
package ru.cylevik.screenshotdetector

import android.os.Parcel
import android.os.Parcelable
import ru.garbetix.screenshotdetector.ui.ScreenshotDialogArgs

internal class ScreenshotDialogArgsCreator : Parcelable.Creator<ScreenshotDialogArgs> {

    override fun createFromParcel(parcel: Parcel): ScreenshotDialogArgs {
        // readString returns null when a null was written, so the rebuilt args can carry a null
        // path.
        return ScreenshotDialogArgs(
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<ScreenshotDialogArgs?> = arrayOfNulls(size)
}
