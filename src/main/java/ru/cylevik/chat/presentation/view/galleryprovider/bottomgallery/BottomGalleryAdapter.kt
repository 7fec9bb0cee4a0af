/*
 * Shows gallery pictures as cards, loaded through Glide with a cross-fade. When the adapter is
 * built as selectable, a tap stores the tapped index in selectedPosition and rebinds every item so
 * only that card carries the highlight stroke. It then passes the picture to the optional
 * callback. When it is not selectable, no tap listener is set and onItemClick is never called.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.bottomgallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.model.GalleryPicture

class BottomGalleryAdapter(
    private val context: Context,
    private val list: ArrayList<GalleryPicture>,
    private val selectable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((GalleryPicture) -> Unit)? = null

    /**
     * Index of the highlighted card; because it starts at 0, the first picture is highlighted
     * before any tap when the adapter is selectable.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = list[position]
        with(holder as BottomGalleryViewHolder) {
            if (selectable) {
                containerView.setOnClickListener {
                    // Remember the tapped picture so its card gets highlighted
                    selectedPosition = position
                    // A full rebind is needed because both the previously selected card and the
                    // newly selected card must redraw their stroke.
                    notifyDataSetChanged()
                    onItemClick?.invoke(item)
                }
                if (selectedPosition == position) {
                    card.strokeColor = ContextCompat.getColor(context, R.color.gallerySelectedColor)
                    card.strokeWidth = 3
                } else {
                    // Clearing the stroke matters because holders are recycled and may still carry
                    // the highlight from an earlier item.
                    card.strokeColor = ContextCompat.getColor(context, android.R.color.transparent)
                    card.strokeWidth = 0
                }
            }
            Glide.with(containerView)
                .load(item.path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        BottomGalleryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_gallery_bottom_picture,
                parent,
                false
            )
        )

    companion object
}
