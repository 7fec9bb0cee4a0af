/*
 * Builds the preview screen's navigation arguments from a Bundle, requiring one non-null
 * PreviewArguments value under the key "previewArguments".
 */
package ru.cylevik.chat.presentation.view.galleryprovider.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class PreviewFragmentArgs(
  public val previewArguments: PreviewArguments,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
      // The class loader is set so the stored value can be read back as this app's own class.
      bundle.classLoader = PreviewFragmentArgs::class.java.classLoader
      val __previewArguments : PreviewArguments?
      if (bundle.containsKey("previewArguments")) {
        // Only Parcelable or Serializable types can be read this way, and any other type is
        // rejected with an exception.
        if (Parcelable::class.java.isAssignableFrom(PreviewArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(PreviewArguments::class.java)) {
          __previewArguments = bundle.get("previewArguments") as PreviewArguments?
          if (__previewArguments == null) {
            throw IllegalArgumentException(
                "Argument \"previewArguments\" is marked as non-null but was passed a null value."
            )
          }
        } else {
          throw UnsupportedOperationException(PreviewArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws, because this argument has no default value to fall back on.
        throw IllegalArgumentException("Required argument \"previewArguments\" is missing and does not have an android:defaultValue")
      }
      return PreviewFragmentArgs(__previewArguments)
    }
  }
}
