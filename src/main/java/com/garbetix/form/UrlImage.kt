/*
 * Loads the image at the url into an ImageView with Glide. It first clears any earlier request on
 * that view, so a reused view does not show an older image.
 */
package com.garbetix.form

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

data class UrlImage(val url: String) : ImageBinder {
    override fun bind(view: ImageView) {
        val manager: RequestManager = Glide.with(view)
        manager.clear(view)
        manager.load(url).into(view)
    }
}
