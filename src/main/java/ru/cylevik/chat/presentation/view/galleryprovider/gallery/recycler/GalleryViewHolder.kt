/*
 * Holds the image and check-mark views of one gallery row. They are looked up once when the holder
 * is created, so binding does not search the view tree again.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.gallery.recycler

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.cylevik.chat.R

internal class GalleryViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    val image = containerView.findViewById<ImageView>(R.id.item_gallery_image)
    val checkBox = containerView.findViewById<ImageView>(R.id.item_gallery_check_box)
}
