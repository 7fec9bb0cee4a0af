/*
 * Holds an optional drawable resource for a notification icon and applies it to views through a
 * list of change functions. Each non-null assignment to imageRes appends a setter, and
 * applyChanges runs the setters in the order they were assigned. In a Parcel the resource is
 * written as a one-element int array, with 0 standing for null.
 */
package ru.cylevik.updater.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import ru.cylevik.updater.ViewImageResourceSetter

class UpdateAppViewNotificationIconStyle(@DrawableRes imageRes: Int? = null) : Parcelable {
    @DrawableRes
    var imageRes: Int? = null
        set(value) {
            // Setting null appends nothing. Setting a value twice keeps both setters, and the
            // later one runs last.
            value?.let { changes.add(ViewImageResourceSetter(value)) }
            field = value
        }

    /**
     * This list is initialized before the init block below, so it already exists when the setter
     * first runs.
     */
    private val changes = mutableListOf<(View) -> Unit>()

    // Goes through the setter so that the matching change is registered
    init {
        this.imageRes = imageRes
    }

    constructor(parcel: Parcel) : this() {
        val tmp = IntArray(1)
        parcel.readIntArray(tmp)
        this.imageRes = tmp[0].takeIf { it != 0 }
    }

    internal fun applyChanges(view: View) {
        changes.forEach { change -> change(view) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tmp = IntArray(1)
        tmp[0] = imageRes ?: 0
        parcel.writeIntArray(tmp)
    }

    companion object CREATOR : Parcelable.Creator<UpdateAppViewNotificationIconStyle> {
        override fun createFromParcel(parcel: Parcel): UpdateAppViewNotificationIconStyle {
            return UpdateAppViewNotificationIconStyle(parcel)
        }

        override fun newArray(size: Int): Array<UpdateAppViewNotificationIconStyle?> {
            return arrayOfNulls(size)
        }
    }
}
