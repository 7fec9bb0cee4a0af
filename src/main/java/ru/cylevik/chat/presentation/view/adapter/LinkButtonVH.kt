package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.R

internal class LinkButtonVH(
    view: View,
    val glide: RequestManager,
    val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * The link button layout sits in a ViewStub, so it is not inflated until needed. The fields
     * below all start as null.
     */
    private val stub: ViewStub = view.findViewById(R.id.item_chat_stub_link_button)

    private var container: ViewGroup? = null
    private var url: String? = null
    private var linkText: TextView? = null
    private var linkImage: ImageView? = null
}
