/*
 * Adds a wrapped span and a fixed color to the URL span. The final draw override sets only that
 * color and does not set the underline.
 */
package ru.cylevik.chat.utils.urlClickable

import android.os.Parcel
import android.text.TextPaint

open class GarbetixClickableSpan : ChatURLSpan {
    var span: ChatURLSpan? = null
    var color: Int = 0

    constructor(span: ChatURLSpan?, color: Int) : super(span?.url) {
        this.span = span
        this.color = color
    }

    constructor(parcel: Parcel) : super(parcel) {

    }

    final override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
