/*
 * Click handler for the attachment bottom sheet. The int type picks one of four result keys. Every
 * branch closes the dialog by navigating up, then posts the dialog's extras as a fragment result
 * under that key.
 */
package ru.cylevik.chat.presentation.view

import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

class AttachmentOptionClickListener(
    private val dialog: AttachmentBottomSheetDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(type) {
            0 -> dialog.run {
                findNavController().navigateUp()
                setFragmentResult("ACTION_GALLERY", extras)
            }

            1 -> dialog.run {
                findNavController().navigateUp()
                setFragmentResult("ACTION_CAMERA", extras)
            }

            2 -> dialog.run {
                findNavController().navigateUp()
                setFragmentResult("ACTION_SELFIE", extras)
            }

            // 3
            else -> dialog.run {
                // Any type other than 0, 1 or 2 lands here, not only 3.
                findNavController().navigateUp()
                setFragmentResult("ACTION_UPLOAD_DOCUMENT", extras)
            }
        }
    }
}
