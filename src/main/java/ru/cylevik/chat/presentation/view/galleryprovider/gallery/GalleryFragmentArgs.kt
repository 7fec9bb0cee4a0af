/*
 * Holds the single required navigation argument of GalleryFragment and rebuilds it from a Bundle.
 * fromBundle throws IllegalArgumentException when the "galleryArguments" key is missing or holds
 * null, and UnsupportedOperationException when GalleryArguments is neither Parcelable nor
 * Serializable.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class GalleryFragmentArgs(
    val galleryArguments: GalleryArguments
) : NavArgs {

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // Sets the class loader first, so the stored value can be read back as an app class.
            bundle.setClassLoader(GalleryFragmentArgs::class.java.classLoader)
            val __galleryArguments : GalleryArguments?
            if (bundle.containsKey("galleryArguments")) {
                // The type check runs on the class at runtime; the value is then read with an
                // untyped get and cast.
                if (Parcelable::class.java.isAssignableFrom(GalleryArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(GalleryArguments::class.java)) {
                    __galleryArguments = bundle.get("galleryArguments") as GalleryArguments?
                } else {
                    throw UnsupportedOperationException(GalleryArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__galleryArguments == null) {
                    throw IllegalArgumentException("""Argument "galleryArguments" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"galleryArguments\" is missing and does not have an android:defaultValue")
            }
            return GalleryFragmentArgs(__galleryArguments)
        }
    }
}
