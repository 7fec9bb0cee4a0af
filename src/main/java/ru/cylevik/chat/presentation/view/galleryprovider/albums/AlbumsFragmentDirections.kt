/*
 * Builds the navigation action from the albums screen to the gallery screen, carrying a
 * GalleryArguments under the key "galleryArguments". The outer class and the action type are both
 * private, so callers get only a NavDirections from the companion factory. The argument bundle is
 * built fresh on each read of arguments.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.albums

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.view.galleryprovider.gallery.GalleryArguments

class AlbumsFragmentDirections private constructor() {
  private data class ActionAlbumsFragmentToGalleryFragment(
    public val galleryArguments: GalleryArguments,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_albumsFragment_to_galleryFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, reading arguments throws
        // UnsupportedOperationException rather than building the action.
        if (Parcelable::class.java.isAssignableFrom(GalleryArguments::class.java)) {
          result.putParcelable("galleryArguments", this.galleryArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GalleryArguments::class.java)) {
          result.putSerializable("galleryArguments", this.galleryArguments as Serializable)
        } else {
          throw UnsupportedOperationException(GalleryArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAlbumsFragmentToGalleryFragment(galleryArguments: GalleryArguments):
        NavDirections = ActionAlbumsFragmentToGalleryFragment(galleryArguments)
  }
}
