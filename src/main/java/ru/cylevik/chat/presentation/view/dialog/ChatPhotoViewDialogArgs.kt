/*
 * Rebuilds the photo dialog's navigation arguments from a Bundle. fromBundle requires the
 * "chatPhotoArgs" key and a non-null value, and throws IllegalArgumentException when either is
 * missing.
 */
package ru.cylevik.chat.presentation.view.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ChatPhotoViewDialogArgs(
    val chatPhotoArgs: ChatPhotoArguments
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatPhotoViewDialogArgs {
            // Sets the bundle's class loader to this class's loader so that the stored
            // ChatPhotoArguments can be unmarshalled by bundle.get.
            bundle.classLoader = ChatPhotoViewDialogArgs::class.java.classLoader
            val __chatPhotoArgs: ChatPhotoArguments?
            if (bundle.containsKey("chatPhotoArgs")) {
                // The value is only cast when the type implements Parcelable or Serializable, and
                // otherwise UnsupportedOperationException is thrown before any read.
                if (Parcelable::class.java.isAssignableFrom(ChatPhotoArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChatPhotoArguments::class.java)
                ) {
                    __chatPhotoArgs = bundle.get("chatPhotoArgs") as ChatPhotoArguments?
                } else {
                    throw UnsupportedOperationException(
                        ChatPhotoArguments::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__chatPhotoArgs == null) {
                    throw IllegalArgumentException("Argument \"chatPhotoArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatPhotoArgs\" is missing and does not have an android:defaultValue")
            }
            return ChatPhotoViewDialogArgs(__chatPhotoArgs)
        }
    }
}
