/*
 * Click handler for the upload-failed sheet. It closes the dialog by navigating up, then posts the
 * dialog's resultBundle, which holds the message UUID. The result is keyed
 * ACTION_RESEND_ATTACHMENT for type 0 and ACTION_DELETE_ATTACHMENT for any other type.
 */
package ru.cylevik.chat.presentation.view

import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

class UploadFailedClickListener(
    private val dialog: UploadFailedBottomSheetDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(type) {
            0 -> {
                dialog.run {
                    findNavController().navigateUp()
                    setFragmentResult(
                        "ACTION_RESEND_ATTACHMENT",
                        resultBundle
                    )
                }
            }

            else -> { // 1
                dialog.run {
                    findNavController().navigateUp()
                    setFragmentResult(
                        "ACTION_DELETE_ATTACHMENT",
                        resultBundle
                    )
                }
            }
        }
    }
}
