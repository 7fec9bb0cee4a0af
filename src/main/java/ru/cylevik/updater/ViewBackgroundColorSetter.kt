/*
 * Applies a color resource in the form each view type accepts: button background, image color
 * filter, card background or plain group background. Any other view is left unchanged.
 */
package ru.cylevik.updater

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

internal class ViewBackgroundColorSetter(private val colorRes: Int?) : (View) -> Unit {
    override fun invoke(view: View) {
        val color =
            ContextCompat.getColor(view.context.applicationContext, colorRes!!)
        when (view) {
            is Button -> {
                view.setBackgroundColor(color)
            }
            is ImageView -> {
                view.setColorFilter(color)
            }
            is CardView -> {
                view.setCardBackgroundColor(color)
            }
            is ViewGroup -> {
                view.setBackgroundColor(color)
            }
        }
    }
}
