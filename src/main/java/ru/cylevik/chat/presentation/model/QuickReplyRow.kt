/*
 * Row model for one quick-reply option, holding its display text, type, optional image, link and
 * action.
 */
package ru.cylevik.chat.presentation.model

import ru.cylevik.chat.data.repository.ChatQuickReplyActionType

public data class QuickReplyRow(
    public val id: String,
    public val type: QuickReplyType,
    public val text: String,
    public val imageUrl: String?,
    public val url: String?,
    public val action: ChatQuickReplyActionType?
) : AuxiliaryItemRow
