/*
 * Builds the navigation actions that leave the chat screen. Each nested data class pairs an action
 * id from R.id with a getter that packs its single argument into a fresh Bundle under a fixed key.
 * The companion factories hand these out typed as NavDirections, and the private constructor
 * leaves the companion as the only entry point. A destination finds its argument only under the
 * key written here, so a key and its reading side change together.
 */
package ru.cylevik.chat.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.view.dialog.ChatPhotoArguments

internal class ChatFragmentInternalDirections private constructor() {
    /**
     * Carries UploadFailedArguments for action_chatFragment_to_uploadFailedBottomSheetDialog under
     * the key "uploadFailedArgs".
     */
    data class ActionChatFragmentToUploadFailedBottomSheetDialog(
        public val uploadFailedArgs: UploadFailedArguments,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_chatFragment_to_uploadFailedBottomSheetDialog

        /**
         * The getter builds a new Bundle on every access, so edits to one returned Bundle don't
         * show up in the next read.
         */
        public override val arguments: android.os.Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is written
                // with putParcelable. If it implements neither, the exception comes when arguments
                // is read, not when the action is constructed.
                if (Parcelable::class.java.isAssignableFrom(UploadFailedArguments::class.java)) {
                    result.putParcelable("uploadFailedArgs",
                            this.uploadFailedArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UploadFailedArguments::class.java)) {
                    result.putSerializable("uploadFailedArgs",
                            this.uploadFailedArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(UploadFailedArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing rule as above, under the key "chatPhotoArgs", for ChatPhotoArguments from the
     * dialog package.
     */
    data class ActionChatFragmentToChatPhotoViewDialog(
        public val chatPhotoArgs: ChatPhotoArguments,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_chatFragment_to_chatPhotoViewDialog

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatPhotoArguments::class.java)) {
                    result.putParcelable("chatPhotoArgs", this.chatPhotoArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatPhotoArguments::class.java)) {
                    result.putSerializable("chatPhotoArgs", this.chatPhotoArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatPhotoArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing rule again, for ChatContextMenuDialogArguments under
     * "chatContextMenuDialogArgs".
     */
    data class ActionChatFragmentToChatContextMenuDialog(
        public val chatContextMenuDialogArgs: ChatContextMenuDialogArguments,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_chatFragment_to_chatContextMenuDialog

        public override val arguments: android.os.Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChatContextMenuDialogArguments::class.java)) {
                    result.putParcelable("chatContextMenuDialogArgs", this.chatContextMenuDialogArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatContextMenuDialogArguments::class.java)) {
                    result.putSerializable("chatContextMenuDialogArgs", this.chatContextMenuDialogArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatContextMenuDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The link is a plain non-null String, so it goes in with putString and needs no type check.
     * The "link" entry is never null.
     */
    data class ActionChatFragmentToWebViewFragment(
        val link: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_chatFragment_to_webViewFragment

        public override val arguments: android.os.Bundle
            get() {
                val result = Bundle()
                result.putString("link", this.link)
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface, so callers don't depend on which concrete
     * class backs an action.
     */
    internal companion object {
        internal fun actionChatFragmentToWebViewFragment(link: String): NavDirections =
                ActionChatFragmentToWebViewFragment(link)

        internal fun actionChatFragmentToChatContextMenuDialog(
            chatContextMenuDialogArgs: ChatContextMenuDialogArguments
        ): NavDirections = ActionChatFragmentToChatContextMenuDialog(chatContextMenuDialogArgs)

        internal fun actionChatFragmentToChatPhotoViewDialog(chatPhotoArgs: ChatPhotoArguments): NavDirections =
                ActionChatFragmentToChatPhotoViewDialog(chatPhotoArgs)

        internal fun actionChatFragmentToUploadFailedBottomSheetDialog(uploadFailedArgs: UploadFailedArguments): NavDirections =
                ActionChatFragmentToUploadFailedBottomSheetDialog(uploadFailedArgs)

        /**
         * The attachment picker takes no argument, so ActionOnlyNavDirections supplies just the
         * action id with an empty Bundle.
         */
        internal fun actionChatFragmentToChatAttachmentPicker(): NavDirections =
                ActionOnlyNavDirections(R.id.action_chatFragment_to_chatAttachmentPicker)
    }
}
