/*
 * Rebuilds the typed arguments of the chat context menu dialog from a navigation Bundle.
 * fromBundle checks in turn that the key exists, that the argument type can be stored in a Bundle
 * and that the stored value is not null, throwing on the first check that fails.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ChatContextMenuDialogArgs(
    val chatContextMenuDialogArgs: ChatContextMenuDialogArguments,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatContextMenuDialogArgs {
            // The class loader is set before any read so the Bundle can unparcel the app's own
            // classes.
            bundle.classLoader = ChatContextMenuDialogArgs::class.java.classLoader
            val chatContextMenuDialogArguments: ChatContextMenuDialogArguments?
            if (!bundle.containsKey("chatContextMenuDialogArgs")) {
                throw IllegalArgumentException("Required argument \"chatContextMenuDialogArgs\" is missing and does not have an android:defaultValue")
            } else {
                // ChatContextMenuDialogArguments is Parcelable, so this branch is taken and the
                // exception below is not reached.
                if (Parcelable::class.java.isAssignableFrom(ChatContextMenuDialogArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChatContextMenuDialogArguments::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    chatContextMenuDialogArguments =
                        bundle.get("chatContextMenuDialogArgs") as ChatContextMenuDialogArguments?
                } else {
                    throw UnsupportedOperationException(
                        ChatContextMenuDialogArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (chatContextMenuDialogArguments == null) {
                    throw IllegalArgumentException("Argument \"chatContextMenuDialogArgs\" is marked as non-null but was passed a null value.")
                } else {
                    return ChatContextMenuDialogArgs(chatContextMenuDialogArguments)
                }
            }
        }
    }
}
