/*
 * Row model for a quoted message: sender name plus optional text and attachment.
 */
package ru.cylevik.chat.presentation.model

public data class QuoteRow(
    public val messageId: String,
    public val name: String,
    public val text: String?,
    public val attachment: ChatAttachmentScreenData?
) : AuxiliaryItemRow
