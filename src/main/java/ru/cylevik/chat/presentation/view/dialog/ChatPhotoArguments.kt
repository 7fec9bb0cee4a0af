/*
 * Parcelable holder for a chat photo's image URL and its token.
 */
package ru.cylevik.chat.presentation.view.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatPhotoArguments(
    val imageUrl: String?,
    val token: String?,
) : Parcelable
