/*
 * Builds the navigation action from the selfie screen to the photo confirm screen. The companion
 * factory wraps the title, message and file path in a NavDirections whose arguments Bundle stores
 * them under the keys title, message and filePath.
 */
package ru.cylevik.chat.presentation.view.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylevik.chat.R

class ChatSelfieFragmentDirections private constructor() {
  private data class ActionSelfieFragmentToPhotoConfirmFragment(
    val title: String,
    val message: String,
    val filePath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_selfieFragment_to_photoConfirmFragment

    /**
     * Builds a fresh Bundle on every read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("message", this.message)
      result.putString("filePath", this.filePath)
      return result
    }
  }

  companion object {
    fun actionSelfieFragmentToPhotoConfirmFragment(
      title: String,
      message: String,
      filePath: String
    ): NavDirections = ActionSelfieFragmentToPhotoConfirmFragment(title, message, filePath)
  }
}
