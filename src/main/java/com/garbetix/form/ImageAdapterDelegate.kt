/*
 * Shows URI images in a delegating list adapter. It claims UriItem rows, inflates the form_image
 * layout into a holder and, on bind, loads the item's URI with Glide. It then picks a foreground
 * depending on whether the item is clickable.
 */
package com.garbetix.form

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.garbetix.form.adapter.DelegateBaseAdapter

internal class ImageAdapterDelegate :
    DelegateBaseAdapter.AdapterDelegate<UriItem, ImageAdapterDelegate.ImageViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ImageViewHolder(parent)

    override fun matches(item: Any) = item is UriItem

    override fun onBindRow(vh: ImageViewHolder, item: UriItem) {
        vh as ImageViewHolder
        item as UriItem
        val imageItem = item.data
        with(vh.binding.image) {
            val manager: RequestManager = Glide.with(this)
            // Clearing first cancels any pending Glide load still attached to this recycled view,
            // so an older image cannot arrive after the new one.
            manager.clear(this)
            manager
                .load(imageItem.uri)
                .into(this)
            if (imageItem.clickable) setForegroundDrawable()
            else setTransparentForeground()
        }
    }

    internal class ImageViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.form_image, false) {

        val binding: FormImageBinding

        init {
            // Throws with the resource name when the layout lacks R.id.image, rather than failing
            // later on a null view.
            val view = ViewBindings.findChildViewById<ImageView>(itemView, R.id.image)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.image)
                )
            binding = FormImageBinding(itemView as ConstraintLayout, view)
            // Set once per holder. The position is read at click time, so it follows rebinding.
            // The click reaches the adapter's event listener as a DefaultEvent.
            view.setOnClickListener {
                dispatchEvent()
            }
        }

        companion object {

            const val flags = 0
        }
    }
}
