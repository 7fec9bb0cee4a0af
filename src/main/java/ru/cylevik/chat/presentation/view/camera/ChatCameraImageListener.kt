/*
 * Handles one ImageReader frame per pending shot: while the camera view's capturing flag is set,
 * it takes the latest image, passes it to processTokenPicture, logs any IllegalStateException and
 * closes the image.
 */
package ru.cylevik.chat.presentation.view.camera

import android.media.Image
import android.media.ImageReader
import ru.cylevik.chat.extensions.logException

internal class ChatCameraImageListener(private val cameraView: ChatCameraView) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        with(cameraView) {
            if (capturing) {
                // Cleared before acquiring, so later frames are skipped until the next shot.
                capturing = false
                var image: Image? = null
                try {
                    image = reader.acquireLatestImage()
                    processTokenPicture(image)
                } catch (e: IllegalStateException) {
                    e.logException()
                }
                if (image != null) {
                    image.close()
                }
            }
        }
    }
}
