/*
 * Binds one chat attachment row for a non-image file, with a name, a status icon on a circle
 * background and a progress indicator. The body tap is wired once in init. bind reassigns the
 * icon-tap and long-press handlers on every call, because the status decides which callback they
 * reach. Rows that fail isFile collapse, leaving image types to ImageAttachmentVH.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.resolveAttributeResId
import ru.cylevik.chat.extensions.setHide
import ru.cylevik.chat.extensions.setVisible
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData

internal class AttachmentVH(
    view: View,
    glide: RequestManager,
    val onItemClick: () -> Unit,
    val onItemLongClick: (() -> Unit)?,
    val onRetry: (() -> Unit)?,
) : RecyclerView.ViewHolder(view) {

    private val attachmentContainer: View = view.findViewById(R.id.item_chat_attachment_container)
    private val progressView: View = view.findViewById(R.id.item_chat_attachment_progress)
    private val attachmentView: View = view.findViewById(R.id.item_chat_attachment_view)
    private val iconView: ImageView = view.findViewById(R.id.item_chat_attachment_icon)
    private val nameView: TextView = view.findViewById(R.id.item_chat_attachment_name)

    init {
        // Set once per holder, so a body tap reaches onItemClick whatever the status. The icon and
        // long press are reset in bind.
        attachmentView.setOnClickListener {
            onItemClick.invoke()
        }
    }

    fun bind(
        data: ChatAttachmentScreenData?
    ) {
        //click
        when (data?.status) {
            ChatAttachmentScreenData.Status.UPLOADING -> {
                // While uploading, tapping the icon (the close glyph chosen below) calls onRetry
                // if one was given.
                iconView.setOnClickListener {
                    onRetry?.invoke()
                }
            }
            ChatAttachmentScreenData.Status.UPLOADING_ERROR -> {
                // The retry glyph opens the same resend-or-delete choice as the long press.
                iconView.setOnClickListener {
                    onItemLongClick?.invoke()
                }
                attachmentView.setOnLongClickListener {
                    onItemLongClick?.invoke()
                    true
                }
            }
            else -> {
                // Null data and every status other than the two upload states land here. Clearing
                // the long press stops a recycled holder from keeping the error-state handler.
                iconView.setOnClickListener {
                    onItemClick.invoke()
                }
                attachmentView.setOnLongClickListener(null)
            }
        }
        // Null data, a null url or an image/ type hide the row. The drawable is cleared so a
        // recycled holder drops the previous row's glyph.
        if (!data.isFile()) {
            attachmentContainer.setHide(true)
            progressView.setHide(true)
            iconView.setImageDrawable(null)
        } else {
            attachmentContainer.setHide(false)
            nameView.text = data?.name
            progressView.setVisible(
                data?.status == ChatAttachmentScreenData.Status.PROCESS ||
                        data?.status == ChatAttachmentScreenData.Status.UPLOADING
            )
            // Done or failed uploads use padding_small and all other statuses use padding_medium.
            // The value is converted to pixels and set on all four sides.
            val paddingRes = when (data?.status) {
                ChatAttachmentScreenData.Status.UPLOADING_DONE,
                ChatAttachmentScreenData.Status.UPLOADING_ERROR -> R.dimen.padding_small
                else -> R.dimen.padding_medium

            }
            val padding = itemView.context.resources.getDimensionPixelSize(paddingRes)
            iconView.setPadding(padding, padding, padding, padding)
            // Every upload state, whether running, done or failed, gets the pink circle. Every
            // other status gets the green one.
            val bgRes = when (data?.status) {
                ChatAttachmentScreenData.Status.UPLOADING,
                ChatAttachmentScreenData.Status.UPLOADING_DONE,
                ChatAttachmentScreenData.Status.UPLOADING_ERROR -> R.drawable.bg_circle_pink
                else -> R.drawable.bg_circle_green
            }
            iconView.setBackgroundResource(bgRes)
            // These are theme attributes, so resolveAttributeResId maps them through the item's
            // theme before setImageResource. Done and failed uploads share the retry glyph, and
            // unlisted statuses get the load glyph.
            val iconRes = when (data?.status) {
                ChatAttachmentScreenData.Status.DOWNLOADED -> {
                    R.attr.chatAttrAttachmentFileMain
                }
                ChatAttachmentScreenData.Status.UPLOADING_DONE,
                ChatAttachmentScreenData.Status.UPLOADING_ERROR -> {
                    R.attr.chatAttrAttachmentFileRetry
                }
                ChatAttachmentScreenData.Status.UPLOADING -> {
                    R.attr.chatAttrAttachmentFileClose
                }
                else -> {
                    R.attr.chatAttrAttachmentFileLoad
                }
            }
            iconView.setImageResource(resolveAttributeResId(iconRes, itemView.context))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * A null type counts as a file: a url with no type shows the row, while a url with type
         * image/png hides it.
         */
        fun ChatAttachmentScreenData?.isFile() =
            this?.url != null && this?.type?.startsWith("image/") != true
    }
}
