package ru.cylevik.chat.presentation.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * Passes true when called with a GlideException and false when called with a resource. The
 * callback never receives the exception or the drawable.
 */
internal class GlideRequestListener(
    private val callback: (isError: Boolean) -> Unit
) : RequestListener<Drawable> {

    override fun a(e: GlideException?) {
        callback.invoke(true)
    }

    override fun d(resource: Drawable?) {
        callback.invoke(false)
    }
}
