/*
 * Describes the navigation action from GalleryFragment to the preview screen. Each read of
 * arguments builds a new Bundle holding the PreviewArguments under "previewArguments". The
 * constructor is private, so the class serves only as a namespace for the nested action.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.view.galleryprovider.preview.PreviewArguments

class GalleryFragmentDirections private constructor() {
    companion object

    data class ActionGalleryFragmentToPreviewFragment(
        val previewArguments: PreviewArguments
    ) : NavDirections {
        override val actionId: Int = R.id.action_galleryFragment_to_previewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both is stored with
                // putParcelable. A type with neither throws only when arguments is read, not when
                // the action is created.
                if (Parcelable::class.java.isAssignableFrom(PreviewArguments::class.java)) {
                    result.putParcelable("previewArguments", this.previewArguments as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PreviewArguments::class.java)) {
                    result.putSerializable("previewArguments", this.previewArguments as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(PreviewArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
