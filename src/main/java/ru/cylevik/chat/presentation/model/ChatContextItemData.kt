/*
 * Parcelable pairing of a context-menu item type with its action, so it fits in a Bundle.
 */
package ru.cylevik.chat.presentation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import ru.cylevik.chat.domain.feature.ChatContextMenuItemType

@Parcelize
data class ChatContextItemData(
    val type: ChatContextMenuItemType,
    val action: ChatContextItemActionData,
) : Parcelable
