/*
 * Moves the adapter's selection to the tapped position, then hands the picture to the adapter's
 * optional click callback.
 */
package app.gallery

import android.view.View
import ru.cylevik.chat.presentation.model.GalleryPicture
import ru.cylevik.chat.presentation.view.galleryprovider.bottomgallery.BottomGalleryAdapter

internal class GalleryClickListener(
    val adapter: BottomGalleryAdapter,
    val position: Int,
    val picture: GalleryPicture,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.apply {
            // The old position is notified before selectedPosition is overwritten, so both the
            // previously selected item and the new one are refreshed.
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(position)
            onItemClick?.invoke(picture)
        }
    }
}
