/*
 * Shows a list of AlbumData as rows. Each row loads the album thumbnail through Glide, shows the
 * album's name and count, and passes taps to an optional callback.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.albums.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.model.AlbumData

internal class AlbumsAdapter(
    private val list: ArrayList<AlbumData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner sets this to receive the tapped album; while it is null, taps on rows do nothing.
     */
    var onItemClick: ((AlbumData) -> Unit)? = null

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = list[position]
        // The cast holds because onCreateViewHolder only ever builds AlbumsViewHolder; any other
        // holder type would throw ClassCastException here.
        with(holder as AlbumsViewHolder) {
            Glide.with(containerView)
                .load(item.thumbPath)
                .into(image)
            title.text = item.name
            count.text = item.count.toString()
            // The listener is set again on every bind, so a recycled row reports the album it now
            // shows rather than the one it held before.
            containerView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        AlbumsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_gallery_albums,
                parent,
                false,
            )
        )
}
