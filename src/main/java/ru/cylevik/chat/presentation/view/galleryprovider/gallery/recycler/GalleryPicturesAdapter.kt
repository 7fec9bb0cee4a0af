/*
 * Shows gallery pictures in a RecyclerView and toggles each picture's selected flag on tap. The
 * adapter changes the GalleryPicture objects in the list it was given, and selectedPictures
 * recomputes the selected subset on every read. A tap that would select past selectionLimit is
 * ignored, while deselecting is always allowed. After a toggle it rebinds that row, then calls
 * onItemClick and then onDataChanged.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.gallery.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.model.GalleryPicture

internal class GalleryPicturesAdapter(
    private val pictures: ArrayList<GalleryPicture>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedIndex: Int = 0
    /**
     * Recomputed by scanning the whole list on every access, and it keeps the list order.
     */
    val selectedPictures get() = pictures.indices.filter { pictures[it].selected }.map { pictures[it] } as ArrayList<GalleryPicture>
    var onItemClick: ((GalleryPicture) -> Unit)? = null
    /**
     * With a limit of 3 and three pictures already selected, a tap on an unselected picture does
     * nothing.
     */
    var selectionLimit: Int = Int.MAX_VALUE
    var onDataChanged: (() -> Unit)? = null

    override fun getItemCount() = pictures.count()

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        LayoutInflater.from(group.context)
            .inflate(R.layout.item_gallery, group, false)
            .let(::GalleryViewHolder)
            .also { viewHolder ->
                viewHolder
                    .containerView
                    .setOnClickListener {
                        // The position is read at tap time, not at bind time, so the click follows
                        // the holder after it is reused. getOrNull drops taps made while the
                        // position is NO_POSITION (-1).
                        selectedIndex = viewHolder.adapterPosition
                        val picture = pictures.getOrNull(selectedIndex) ?: return@setOnClickListener
                        // A picture past the selection limit is not selected.
                        if (picture.selected || selectedPictures.size < selectionLimit) {
                            picture.selected = !picture.selected
                            notifyItemChanged(selectedIndex)
                            onItemClick?.invoke(picture)
                            onDataChanged?.invoke()
                        }
                    }
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GalleryViewHolder).run {
            pictures[position].run {
                Glide.with(containerView)
                    .load(path)
                    .into(image)

                when {
                    // Visibility is set in both branches because holders are recycled and would
                    // otherwise keep the previous row's check mark.
                    selected -> checkBox.visibility = View.VISIBLE

                    else -> checkBox.visibility = View.GONE
                }
            }
        }
    }
}
