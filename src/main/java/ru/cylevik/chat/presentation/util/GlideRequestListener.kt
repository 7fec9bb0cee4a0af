/*
 * Turns Glide's two request outcomes into one boolean callback: true when a load fails, false when
 * the drawable is ready.
 */
package ru.cylevik.chat.presentation.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GlideRequestListener(
    private val callback: (isError: Boolean) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        callback.invoke(true)
        // Returning false lets Glide go on with its own failure handling, such as showing an error
        // placeholder on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback.invoke(false)
        // Returning false lets Glide still set the drawable on the target, so the callback only
        // watches the outcome.
        return false
    }
}
