/*
 * Shows the quoted-message block inside a chat item: the name, the text and, for image attachments
 * only, a Glide-loaded thumbnail with a progress indicator. Two QuoteClickListener instances are
 * attached once, on the clickable area and on the thumbnail. They call back into onQuoteClick and
 * onPhotoClick. The photo callback reads the imageUrl that bind stores.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.getWindowDisplayMetrics
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData

internal class QuoteVH(
    view: View,
    private val glide: RequestManager,
    val onQuoteClick: () -> Unit,
    val onPhotoClick: (url: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * The thumbnail target is a quarter of the window size and is computed lazily on first use.
     * For example, a 1080×2340 window gives 270×585.
     */
    private val expectedImageWidth by lazy { itemView.context.getWindowDisplayMetrics().widthPixels / 4 }
    private val expectedImageHeight by lazy { itemView.context.getWindowDisplayMetrics().heightPixels / 4 }

    private val quoteGroup: View = view.findViewById(R.id.item_chat_quote_group)
    private val quoteName: TextView = view.findViewById(R.id.item_chat_quote_name)
    private val quoteMessage: TextView = view.findViewById(R.id.item_chat_quote_message)
    private val quoteAttachment: ImageView = view.findViewById(R.id.item_chat_quote_attachment)
    private val quoteProgress: ProgressBar = view.findViewById(R.id.item_chat_quote_progress)
    /**
     * Read by the thumbnail click listener; while it is null, tapping the thumbnail does nothing.
     */
    var imageUrl: String? = null

    init {
        view.findViewById<View>(R.id.item_chat_quote_clickable).setOnClickListener(QuoteClickListener(this, 0))
        quoteAttachment.setOnClickListener(QuoteClickListener(this, 1))
    }

    fun bind(data: ChatQuoteScreenData?) {
        // A null quote, or one with a blank name, hides the whole quote block, the thumbnail and
        // the progress bar.
        if (data?.name.isNullOrBlank()) {
            quoteGroup.isVisible = false
            quoteAttachment.isVisible = false
            quoteProgress.isVisible = false
        } else {
            quoteGroup.isVisible = true
            quoteName.text = data?.name
            quoteMessage.text = data?.text
            // Only attachments whose MIME type starts with image/ yield a URL. A missing or
            // non-image type leaves null, which is passed on to showAttachment and disables the
            // photo click.
            imageUrl = data?.attachment
                ?.takeIf {
                    it.type?.startsWith("image/") == true
                }?.result
            quoteAttachment.showAttachment(glide, imageUrl, quoteProgress, null, null, expectedImageWidth, expectedImageHeight)
        }
    }

    private companion object
}
