/*
 * Shows a text tooltip as a dropdown under an anchor view, built from an inflated layout with the
 * message set, a drawable background and wrap-content size. Tapping the tooltip or touching
 * outside it closes it.
 */
package com.garbetix.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat

class AmountPopupWindow(context: Context) : PopupWindow(context) {

    object PopupHelper {
        fun showTooltip(anchor: View, text: String?, isFocusable: Boolean) {
            val context = anchor.context
            // With null text no window is created and nothing is shown.
            text ?: return
            val window = AmountPopupWindow(context)

            val popupView = LayoutInflater.from(context).let { li ->
                li.inflate(R.layout.fsf_field_tooltip, null, false) as FrameLayout
            }.apply {
                findViewById<TextView>(R.id.message).text = text
            }
            window.contentView = popupView
            // A tap anywhere on the tooltip's own content closes it.
            window.contentView.setOnClickListener { window.dismiss() }
            window.isOutsideTouchable = true
            window.isFocusable = isFocusable

            val background = ContextCompat.getDrawable(context, R.drawable.xml_tooltip_x)
            window.setBackgroundDrawable(background)
            window.width = ViewGroup.LayoutParams.WRAP_CONTENT
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // When the window is not focusable, the anchor stops taking clicks while the tooltip
            // is shown, and the dismiss listener makes it clickable again.
            if (!isFocusable) {
                anchor.isClickable = false
                window.setOnDismissListener { anchor.isClickable = true }
            }
            window.showAsDropDown(anchor)
        }
    }
}
