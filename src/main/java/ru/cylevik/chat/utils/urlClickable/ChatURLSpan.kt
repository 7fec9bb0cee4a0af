/*
 * A touchable text span that holds a URL and, on any touch event, opens it through an ACTION_VIEW
 * intent that carries the app's package name as the browser application id.
 */
package ru.cylevik.chat.utils.urlClickable

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.provider.Browser
import android.view.MotionEvent
import android.view.View

open class ChatURLSpan(val url: String?) : TouchableSpan() {
    /**
     * Reads only one string, so the parcel must start with the URL.
     */
    constructor(src: Parcel) : this(src.readString())

    override fun onTouch(widget: View, event: MotionEvent) {
        val uri = Uri.parse(url)

        val context = widget.context
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.putExtra(
            Browser.EXTRA_APPLICATION_ID,
            context?.packageName
        )

        try {
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            intent.toString()
        }
    }
}
