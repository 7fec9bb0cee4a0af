/*
 * Rebuilds GarbetixClickableSpan through its Parcel constructor, which reads only the URL string.
 * newArray returns null-filled arrays.
 */
package ru.cylevik.chat.utils.urlClickable

import android.os.Parcel
import android.os.Parcelable

class GarbetixClickableSpanCreator : Parcelable.Creator<GarbetixClickableSpan> {
    override fun createFromParcel(source: Parcel): GarbetixClickableSpan {
        return GarbetixClickableSpan(source)
    }

    override fun newArray(size: Int): Array<GarbetixClickableSpan?> {
        return arrayOfNulls(size)
    }
}
