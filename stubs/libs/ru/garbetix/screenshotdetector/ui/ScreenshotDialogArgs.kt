// Stand-in for the app maker's internal screenshot-detector library (no registry serves it): the
// screenshot dialog's argument, the path of the screenshot.
package ru.garbetix.screenshotdetector.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ScreenshotDialogArgs(val filePath: String?) : Parcelable
