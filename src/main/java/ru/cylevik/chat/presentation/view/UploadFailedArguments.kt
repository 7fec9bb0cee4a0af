/*
 * Parcelable argument holding the messageUUID that the upload-failed sheet receives through
 * navigation.
 */
package ru.cylevik.chat.presentation.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadFailedArguments(
    val messageUUID: String
) : Parcelable
