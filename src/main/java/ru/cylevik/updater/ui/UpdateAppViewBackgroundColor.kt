/*
 * Holds an optional color resource and turns it into a view-changing function whenever it is set,
 * and applyChanges runs that function on a given view. In a Parcel the color is written as a
 * one-element int array, with null stored as 0 and read back as null.
 */
package ru.cylevik.updater.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorRes
import ru.cylevik.updater.ViewBackgroundColorSetter

class UpdateAppViewBackgroundColor(@ColorRes backgroundColor: Int? = null) : Parcelable {

    @ColorRes
    var backgroundColor: Int? = null
        set(value) {
            // A null color clears the stored change, so applyChanges then leaves the view
            // untouched.
            changes = value?.let { ViewBackgroundColorSetter(value) }
            field = value
        }

    private var changes: ((View) -> Unit)? = null

    // Goes through the setter so that the matching change is prepared
    init {
        this.backgroundColor = backgroundColor
    }

    constructor(parcel: Parcel) : this() {
        val tmp = IntArray(1)
        parcel.readIntArray(tmp)
        // A zero read here becomes null, which reverses how writeToParcel encodes a missing color.
        this.backgroundColor = tmp[0].takeIf { it != 0 }
    }

    internal fun applyChanges(view: View) {
        changes?.invoke(view)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tmp = IntArray(1)
        tmp[0] = backgroundColor ?: 0
        parcel.writeIntArray(tmp)
    }

    companion object CREATOR : Parcelable.Creator<UpdateAppViewBackgroundColor> {
        override fun createFromParcel(parcel: Parcel): UpdateAppViewBackgroundColor {
            return UpdateAppViewBackgroundColor(parcel)
        }

        override fun newArray(size: Int): Array<UpdateAppViewBackgroundColor?> {
            return arrayOfNulls(size)
        }
    }
}
