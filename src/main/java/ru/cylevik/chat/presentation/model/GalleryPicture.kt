/*
 * Gallery image path; selected lies outside the constructor, so equality and parceling ignore it.
 */
package ru.cylevik.chat.presentation.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GalleryPicture(
    val path: String
) : Parcelable {
    var selected: Boolean = false
}
