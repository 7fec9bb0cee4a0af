/*
 * Loads an attachment image into an ImageView through Glide, toggling the view and a progress bar
 * around the request.
 */
@file:JvmName("ImageAttachmentVHKt")

package ru.cylevik.chat.presentation.view.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import ru.cylevik.chat.extensions.addHeaderToUrl
import ru.cylevik.chat.extensions.setHide
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.util.GlideRequestListener

internal fun ImageView.showAttachment(
    glide: RequestManager,
    url: String?,
    progressView: ProgressBar,
    status: ChatAttachmentScreenData.Status?,
    token: String?,
    width: Int,
    height: Int,
) {
    // Cleared first, so a recycled view does not keep the previous image while the new request
    // runs or when the url is blank.
    setImageDrawable(null)
    if (url.isNullOrBlank()) {
        setHide(true)
        progressView.setHide(true)
    } else {
        setHide(false)
        progressView.setHide(false)
        // Clips the picture to the view's outline, so a shaped background also shapes the image.
        clipToOutline = true
        // The token goes through addHeaderToUrl with the url, and that result is what Glide loads.
        val glideUrl = url.addHeaderToUrl(token)
        glide
            .`as`(Drawable::class.java)
            .load(glideUrl)
            .listener(GlideRequestListener {
                // While the status is UPLOADING, the progress bar stays visible even after this
                // callback runs.
                if (status != ChatAttachmentScreenData.Status.UPLOADING) {
                    progressView.setHide(true)
                }
            })
            .apply(RequestOptions().override(width, height))
            .into(this)
    }
}
