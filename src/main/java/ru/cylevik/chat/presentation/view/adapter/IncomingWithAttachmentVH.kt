/*
 * Incoming holder for rows carrying an attachment. It builds quote, file attachment, image
 * attachment and link button sub-holders over the same view, and each one forwards its clicks as
 * ChatAdapter events through the inherited eventListener.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow

internal class IncomingWithAttachmentVH(view: View, glide: RequestManager) :
    IncomingVH<IncomingAttachmentRow>(view = view, glide = glide) {

    val quoteVH: QuoteVH = QuoteVH(
        view = view,
        glide = glide,
        onQuoteClick = {
            eventListener?.invoke(this, ChatAdapter.QuoteClickEvent)
        },
        onPhotoClick = {
            eventListener?.invoke(
                this,
                ChatAdapter.PhotoClickEvent(it)
            )
        }
    )

    /**
     * File attachments here react only to a plain click, since long click and retry are passed as
     * null.
     */
    val attachmentVH: AttachmentVH =
        AttachmentVH(view = view, glide = glide, onItemClick = {
            eventListener?.invoke(this, ChatAdapter.AttachmentClickEvent)
        }, onItemLongClick = null, onRetry = null)

    val imageAttachmentVH: ImageAttachmentVH =
        ImageAttachmentVH(view = view, glide = glide, onImageClick = {
            eventListener?.invoke(this, ChatAdapter.PhotoClickEvent(it))
        })

    val linkButtonVH: LinkButtonVH =
        LinkButtonVH(
            view = view,
            glide = glide,
            onClick = {
                eventListener?.invoke(this, ChatAdapter.LinkButtonClickedEvent(it))
            }
        )

    /**
     * A file attachment counts as content text even when the message has no text, using the isFile
     * extension from AttachmentVH's companion.
     */
    override fun hasContentText(
        row: IncomingAttachmentRow
    ) = super.hasContentText(row = row) || with(AttachmentVH) { row.data.attachment.isFile() }

    /**
     * An attachment with a URL also pins the avatar to the bottom, even when the row has no icon
     * URL.
     */
    override fun isBottomAligned(
        row: IncomingAttachmentRow
    ): Boolean = super.isBottomAligned(
        row = row
    ) || row.data.attachment?.url != null
}
