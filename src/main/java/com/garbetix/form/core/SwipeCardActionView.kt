/*
 * Builds a swipe action cell. It inflates a layout into this LinearLayout, finds its icon and text
 * children, and fills them from styled XML attributes. Construction throws NullPointerException,
 * naming the missing id, when either child is absent from the layout.
 */
package com.garbetix.form.core

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.loader.R
import androidx.viewbinding.ViewBindings

class SwipeCardActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {

    init {
        inflate(context, com.garbetix.form.R.layout.garbetix_swipe_card_action, this)

        val icon: ImageView = ViewBindings.findChildViewById(this, R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.icon))
        val text: TextView = ViewBindings.findChildViewById(this, R.id.text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text))

        // Attribute indices are positions in the styleable array, not attribute ids: index 0 is
        // the background color, 1 the icon and 2 the label.
        with(context.obtainStyledAttributes(attrs, com.garbetix.form.R.styleable.styleableSecond)) {

            // Only the icon, text and background color are applied; the other attributes are read but unused
            getDrawable(5)
            getDrawable(3)
            val iconDrawable = getDrawable(1)
            getString(6)
            getString(4)

            val actionText = getString(2)

            // Falls back to the library's swipe action background color when the attribute is not
            // set.
            setBackgroundColor(getColor(0, ContextCompat.getColor(context, com.garbetix.form.R.color.garbetix_swipe_action_background)))

            icon.setImageDrawable(iconDrawable)
            text.text = actionText

            // recycle returns the TypedArray to the system, so it must come after the last read.
            recycle()
        }


    }
}
