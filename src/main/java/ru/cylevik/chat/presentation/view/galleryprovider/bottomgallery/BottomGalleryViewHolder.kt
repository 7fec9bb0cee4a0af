/*
 * Holds the picture image and its surrounding MaterialCardView for one gallery item. Both are
 * found by id once per holder, so BottomGalleryAdapter can set the stroke and load the image on
 * each bind.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.bottomgallery

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import kotlinx.android.extensions.LayoutContainer
import ru.cylevik.chat.R

internal class BottomGalleryViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    val image: ImageView =
        containerView.findViewById(R.id.chat_gallery_bottom_image)
    val card: MaterialCardView =
        containerView.findViewById(R.id.chat_gallery_bottom_card_view)
}
