/*
 * Carries the context menu dialog's item list in a form a Bundle can hold.
 */
package ru.cylevik.chat.presentation.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cylevik.chat.presentation.model.ChatContextItemData

@Parcelize
data class ChatContextMenuDialogArguments(
    val items: List<ChatContextItemData>,
) : Parcelable
