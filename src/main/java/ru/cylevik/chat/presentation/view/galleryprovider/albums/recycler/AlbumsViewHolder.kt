/*
 * Holds the views of one album row. They are looked up by id once, when the holder is created, so
 * AlbumsAdapter can fill the thumbnail, title and count on each bind without searching the layout
 * again.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.albums.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.cylevik.chat.R

internal class AlbumsViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    val image: ImageView =
        containerView.findViewById(R.id.item_album_image)
    val title: TextView =
        containerView.findViewById(R.id.item_album_title)
    val count: TextView =
        containerView.findViewById(R.id.item_album_count)
}
