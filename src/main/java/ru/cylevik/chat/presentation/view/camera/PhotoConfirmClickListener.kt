/*
 * Click handler for the photo confirm screen. The back action pops the navigation stack. Confirm
 * and cancel send the host activity a Bundle holding the outcome under
 * ChatPhotoConfirmFragment_RESULT_KEY, plus the file path from the navigation arguments.
 */
package ru.cylevik.chat.presentation.view.camera

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController

// action 0 goes back, 1 confirms the photo, any other value cancels it
internal class PhotoConfirmClickListener(val fragment: ChatPhotoConfirmFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action!!) {
            0 -> with(fragment) { findNavController().popBackStack() }
            // The result reaches the host only if it is a ChatSelfieActivity. Otherwise the as?
            // cast yields null and nothing is sent.
            1 ->
                with(fragment) {
                    val result = Bundle()
                    result.putString("ChatPhotoConfirmFragment_RESULT_KEY", "RESULT_CONFIRM")
                    result.putString("ChatPhotoConfirmFragment_RESULT_FILE_PATH", navArgs.filePath)
                    (activity as? ChatSelfieActivity)?.setResult(result)
                }
            else ->
                with(fragment) {
                    val result = Bundle()
                    result.putString("ChatPhotoConfirmFragment_RESULT_KEY", "RESULT_CANCEL")
                    result.putString("ChatPhotoConfirmFragment_RESULT_FILE_PATH", navArgs.filePath)
                    (activity as? ChatSelfieActivity)?.setResult(result)
                }
        }
    }
}
