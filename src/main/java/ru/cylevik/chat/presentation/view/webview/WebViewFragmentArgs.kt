/*
 * Holds the one required link argument of the web view screen and rebuilds it from a navigation
 * Bundle.
 */
package ru.cylevik.chat.presentation.view.webview

import android.os.Bundle
import androidx.navigation.NavArgs

public data class WebViewFragmentArgs(
  public val link: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // The class loader is set before reading, so the Bundle can unparcel its contents.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __link : String?
      if (bundle.containsKey("link")) {
        __link = bundle.getString("link")
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__link)
    }
  }
}
