/*
 * A card showing one request type as an icon and a label, both taken from the inflated layout. A
 * missing child view throws a NullPointerException naming its ID. setData raises a selected card
 * with white background and elevation. An unselected card is flat and transparent, and the icon is
 * tinted with the item's color.
 */
package com.garbetix.form

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView

class RequestTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    @JvmField
    val elevation = resources.getDimension(R.dimen.elevation_medium)
    val binding: RequestTypeBinding

    init {
        inflate(context, R.layout.view_request_type, this)
        // Children are looked up by ID after inflation; the binding cannot be built unless both
        // are found.
        val icon = ViewBindings.findChildViewById<ImageView>(this, androidx.loader.R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(androidx.loader.R.id.icon)
            )
        val label = ViewBindings.findChildViewById<TextView>(this, R.id.tv_label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tv_label)
            )
        binding = RequestTypeBinding(
            this,
            icon,
            label
        )

        useCompatPadding = false
        // The same large margin pads all four sides inside the card.
        resources.getDimensionPixelSize(R.dimen.margin_large).let {
            setPadding(it, it, it, it)
        }
        radius = resources.getDimension(R.dimen.radius_medium)
        setForegroundDrawable()
    }

    fun setData(data: RequestTypesRow.Data.Item) {
        if (data.selected) {
            cardElevation = elevation
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            cardElevation = 0f
            setCardBackgroundColor(
                ContextCompat.getColor(context, android.R.color.transparent)
            )
        }
        // A single-state list tints the icon the same color in every state.
        val iconColor = ColorStateList.valueOf(data.iconColor)
        binding.icon.setImageResource(data.icon)
        binding.icon.imageTintList = iconColor
        binding.label.text = data.label
    }
}
