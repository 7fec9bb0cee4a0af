/*
 * Sets a drawable resource on AppCompatImageView and plain ImageView alike and ignores other
 * views, so a null resource throws only for image views.
 */
package ru.cylevik.updater

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

internal class ViewImageResourceSetter(private val imageRes: Int?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view) {
            is AppCompatImageView -> {
                view.setImageResource(imageRes!!)
            }
            is ImageView -> {
                view.setImageResource(imageRes!!)
            }
        }
    }
}
