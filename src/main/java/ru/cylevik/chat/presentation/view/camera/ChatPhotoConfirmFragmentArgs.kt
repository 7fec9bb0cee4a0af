/*
 * Rebuilds the photo confirm screen's three string arguments from a navigation Bundle. fromBundle
 * sets the bundle's class loader, then reads title, message and filePath in that order. It throws
 * IllegalArgumentException naming the first key that is absent or null, so with several missing
 * only the earliest is reported.
 */
package ru.cylevik.chat.presentation.view.camera

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the photo confirm screen, under the keys ChatSelfieFragmentDirections puts them.
 */
data class ChatPhotoConfirmFragmentArgs(
    val title: String,
    val message: String,
    val filePath: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatPhotoConfirmFragmentArgs {
            bundle.classLoader = ChatPhotoConfirmFragmentArgs::class.java.classLoader
            return ChatPhotoConfirmFragmentArgs(
                title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" },
                message = requireNotNull(bundle.getString("message")) { "Required argument \"message\" is missing" },
                filePath = requireNotNull(bundle.getString("filePath")) { "Required argument \"filePath\" is missing" },
            )
        }
    }
}
