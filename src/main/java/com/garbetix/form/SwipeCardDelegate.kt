/*
 * Binds FileRow items into swipeable card rows for a delegate-based list adapter. Each card shows
 * the row's text, a status label coloured by its signed state, and the file image loaded through
 * Glide, centre-cropped and rounded. Clicks on a holder's actions view are reported by dispatching
 * the NoOpMarker event.
 */
package com.garbetix.form

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.core.SwipeCardActionView

internal class SwipeCardDelegate : DelegateBaseAdapter.AdapterDelegate<FileRow, SwipeCardDelegate.CardViewHolder>() {

    /**
     * Claims every FileRow and no other row type.
     */
    override fun matches(row: Any) = row is FileRow

    /**
     * Event object sent to the adapter when the actions view is clicked.
     */
    object NoOpMarker : DelegateBaseAdapter.Event2

    override fun createViewHolder(parent: ViewGroup) = CardViewHolder(parent)

    override fun onBindRow(holder: CardViewHolder, row: FileRow) {
        val content = row.content
        with(holder.binding) {
            // Set on every bind so that a reused holder starts swipeable with its actions shown.
            container.swipeEnabled = true
            container.hideActions(false)
            title.text = content.text
            // Only a status of true counts as signed; false and null both take the other label and
            // colour.
            val isSignedRow = content.status == true
            val labelRes = if (isSignedRow) R.string.xml_key_pic3_label_swipe else R.string.xml_key_pic2_label_swipe
            val statusColorRes =
                if (isSignedRow) R.color.xml_key_pic2_status_swipe else R.color.xml_key_pic1_status_swipe
            // The label's visibility follows whether status is set at all.
            status.setViewVisible(content.status != null)
            status.setTextColor(
                ContextCompat.getColor(
                    holder.parentView.context,
                    statusColorRes
                )
            )
            status.setText(labelRes)
            // Crops before rounding, so the corner radius from the dimen applies to the cropped
            // image.
            Glide.with(holder.parentView.context)
                .load(content.file)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(holder.parentView.resources.getDimensionPixelSize(R.dimen.xml_key_pic2_corner_swipe))
                    )
                ).into(image)
        }
    }

    /**
     * Inflates the swipeable card layout into the given parent and binds its views once per
     * holder.
     */
    class CardViewHolder(val parentView: ViewGroup) :
        DelegateBaseAdapter.VH(parentView, R.layout.fsf_swipeable_card, false) {
        val binding = SwipeCardBinding.bind(itemView)

        init {
            // Clicks on the actions view carry no row data; only NoOpMarker is dispatched.
            itemView.findViewById<SwipeCardActionView>(R.id.actions)
                .setOnClickListener { dispatchEvent(NoOpMarker) }
        }
    }
}
