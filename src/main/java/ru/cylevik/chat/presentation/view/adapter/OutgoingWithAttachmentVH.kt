/*
 * Binds an outgoing chat message that carries an attachment by composing three sub-holders over
 * the same item view: quote, generic attachment and image attachment. Each sub-holder callback is
 * forwarded as a typed event through the inherited eventListener. The event source is this row
 * holder, not the sub-holder. The class also widens the base text check to count file attachments.
 * It mirrors the delivery status icon onto the image attachment's time label.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.extensions.resolveAttributeResId
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter.AttachmentClickEvent
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter.AttachmentUploadCancelEvent
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter.PhotoClickEvent
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter.QuoteClickEvent
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter.UploadFiledLongPressEvent

internal class OutgoingWithAttachmentVH(
    view: View,
    glide: RequestManager
) : OutgoingVH<OutgoingWithAttachmentRow>(view, glide) {

    /**
     * Inside these lambdas this is the outer row holder, so listeners can identify the row from
     * the event source.
     */
    val quoteVH = QuoteVH(
        view = view,
        glide = glide,
        onQuoteClick = {
            eventListener?.invoke(
                this, QuoteClickEvent
            )
        },
        onPhotoClick = {
            eventListener?.invoke(
                this,
                PhotoClickEvent(it)
            )
        }
    )

    val attachmentVH = AttachmentVH(
        view = view,
        glide = glide,
        onItemClick = {
            eventListener?.invoke(this, AttachmentClickEvent)
        },
        onRetry = {
            eventListener?.invoke(this, AttachmentUploadCancelEvent)
        },
        onItemLongClick = {
            eventListener?.invoke(this, UploadFiledLongPressEvent)
        }
    )

    val imageAttachmentVH = ImageAttachmentVH(
        view = view,
        glide = glide,
        onImageClick = {
            eventListener?.invoke(
                this,
                PhotoClickEvent(
                    it
                )
            )
        }
    )

    override fun hasContentText(row: OutgoingWithAttachmentRow): Boolean {
        // A file attachment counts as content text even when the message body is empty; isFile is
        // an extension scoped to AttachmentVH's companion, hence the with.
        return super.hasContentText(row) || with(AttachmentVH) { row.data.attachment.isFile() }
    }

    override fun setStatusIcon(status: OutgoingRow.Status) {
        super.setStatusIcon(status)
        val timeView = imageAttachmentVH.timeView
        // STATUS_ICONS maps a status to a theme attribute, which is resolved against the item's
        // context; a status without a mapping gives 0.
        val statusIconRes = STATUS_ICONS[status]?.let {
            resolveAttributeResId(it, itemView.context)
        } ?: 0
        // All four compound slots are set, so only the end slot can hold a drawable and any start,
        // top or bottom drawable is cleared.
        timeView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (statusIconRes == 0) {
                // 0 means no icon, so the drawable is cleared instead of being looked up.
                null
            } else {
                AppCompatResources.getDrawable(timeView.context, statusIconRes)
            },
            null
        )
    }

}
