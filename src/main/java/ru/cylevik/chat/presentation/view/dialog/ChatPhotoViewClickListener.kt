/*
 * Routes a click to the photo dialog, where the action code fixed at construction selects between
 * saving the image and hiding the error layout before loading it again.
 */
package ru.cylevik.chat.presentation.view.dialog

import android.view.View
import ru.cylevik.chat.extensions.setVisible

class ChatPhotoViewClickListener(
    private val dialog: ChatPhotoViewDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // 0 saves the shown image, any other action reloads it
            0 -> {
                dialog.saveImage()
            }
            else -> {
                dialog.errorLayout.setVisible(false)
                dialog.loadImage()
            }
        }
    }
}
