/*
 * Shows an optional link button inside a chat row. The button's view stub is inflated the first
 * time a row has a non-blank url, and the inflated views are reused after that. The click listener
 * is attached only once, at inflation, and reads the mutable url field, so a click always opens
 * the link of the row that is currently bound.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.model.rows.IncomingRow

internal class LinkButtonVH(
    view: View,
    val glide: RequestManager,
    val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val stub: ViewStub = view.findViewById(R.id.item_chat_stub_link_button)

    private var container: ViewGroup? = null
    internal var url: String? = null
    private var linkText: TextView? = null
    private var linkImage: ImageView? = null

    /**
     * A row without a link hides the button; the stub is inflated on the first row that has one.
     */
    fun bind(data: IncomingRow.LinkButtonData?) {
        url = data?.url
        // A null or blank url only hides a container that already exists, so the stub is never
        // inflated for rows without a link.
        if (data == null || data.url.isNullOrBlank()) {
            container?.isVisible = false
            return
        }
        val view = container ?: (stub.inflate() as ViewGroup).also {
            container = it
            linkText = it.findViewById(R.id.item_chat_link_button_text)
            linkImage = it.findViewById(R.id.item_chat_link_button_image)
            it.setOnClickListener { url?.let(onClick) }
        }
        view.isVisible = true
        // The label falls back from text to label to url: with text null and label "Docs", the
        // button shows "Docs".
        linkText?.text = data.text ?: data.label ?: data.url
    }
}
