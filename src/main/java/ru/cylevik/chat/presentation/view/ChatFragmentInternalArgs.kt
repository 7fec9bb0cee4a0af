/*
 * Rebuilds the argument holder from a Bundle by reading the required "chatArguments" entry. A
 * missing key or a null value throws IllegalArgumentException, so a returned instance always holds
 * a non-null ChatArguments.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

internal data class ChatFragmentInternalArgs(
    public val chatArguments: ChatArguments,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChatFragmentInternalArgs {
            // The class loader is set before reading so that a Parcelable ChatArguments can be
            // unparcelled with this module's classes.
            bundle.classLoader = ChatFragmentInternalArgs::class.java.classLoader
            val __chatArguments : ChatArguments?
            if (bundle.containsKey("chatArguments")) {
                // The check looks at the class, not the value, so it gives the same outcome on
                // every call. It throws UnsupportedOperationException only if ChatArguments is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(ChatArguments::class.java) ||
                                Serializable::class.java.isAssignableFrom(ChatArguments::class.java)
                ) {
                    __chatArguments = bundle.get("chatArguments") as ChatArguments?
                } else {
                    throw UnsupportedOperationException(ChatArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__chatArguments == null) {
                    throw IllegalArgumentException("Argument \"chatArguments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatArguments\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentInternalArgs(__chatArguments)
        }
    }
}
