/*
 * Parcelable wrapper that carries the selected pictures as a navigation argument from the gallery
 * to the preview screen.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.preview

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import ru.cylevik.chat.presentation.model.GalleryPicture

@Keep
@Parcelize
class PreviewArguments(
    val selectedPictures: ArrayList<GalleryPicture>,
) : Parcelable
