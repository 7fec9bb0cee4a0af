/*
 * Binds an image attachment bubble. bind records the result URL, then either hides the container
 * or shows it with the time and hands loading to showAttachment. The click listener is attached
 * once in init and reads imageUrl at tap time, so it reports the URL from the latest bind.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.getWindowDisplayMetrics
import ru.cylevik.chat.extensions.setHide
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData

internal class ImageAttachmentVH(
    view: View,
    private val glide: RequestManager,
    internal val onImageClick: ((String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    internal var imageUrl: String? = null

    /**
     * Computed once per holder on first use as half the window size. For example, a 1080×2340
     * window gives 540×1170, which Glide receives as the target size.
     */
    private val expectedImageWidth by lazy {
        return@lazy itemView.context.getWindowDisplayMetrics().widthPixels / 2
    }
    private val expectedImageHeight by lazy {
        return@lazy itemView.context.getWindowDisplayMetrics().heightPixels / 2
    }

    private val containerView = view.findViewById<View>(R.id.item_chat_image_container)
    private val imageView = view.findViewById<ImageView>(R.id.item_chat_image)
    private val progressView = view.findViewById<ProgressBar>(R.id.item_chat_image_progress)
    val timeView = view.findViewById<TextView>(R.id.item_chat_image_time)

    init {
        imageView.setOnClickListener {
            imageUrl?.run {
                onImageClick?.invoke(this)
            }
        }
    }

    fun bind(
        data: ChatAttachmentScreenData?,
        time: String,
    ) {
        imageUrl = data?.result
        // Only image/ types with a non-blank result are shown. Unlike the file holder's check, url
        // is not consulted here.
        if (data?.type?.startsWith("image/") != true || data.result.isNullOrBlank()) {
            imageView.setImageDrawable(null)
            containerView.setHide(true)
            progressView.setHide(true)
        } else {
            containerView.setHide(false)
            timeView.text = time
            imageView.showAttachment(
                glide = glide,
                url = data.result,
                progressView = progressView,
                status = data.status,
                token = data.token,
                width = expectedImageWidth,
                height = expectedImageHeight
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
