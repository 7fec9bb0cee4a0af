/*
 * Rebuilds SimpleWebClickableSpan by reading a ChatURLSpan parcelable and then the color int, so
 * the writer must use that order.
 */
package ru.cylevik.chat.utils.urlClickable

import android.os.Parcel
import android.os.Parcelable

class SimpleWebClickableSpanCreator : Parcelable.Creator<SimpleWebClickableSpan> {
    override fun createFromParcel(source: Parcel): SimpleWebClickableSpan {
        return SimpleWebClickableSpan(
            source.readParcelable<Parcelable>(ChatURLSpan::class.java.classLoader) as ChatURLSpan?,
            source.readInt()
        )
    }

    override fun newArray(size: Int): Array<SimpleWebClickableSpan?> {
        return arrayOfNulls(size)
    }
}
