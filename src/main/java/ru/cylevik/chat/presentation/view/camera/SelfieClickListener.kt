/*
 * Handles the selfie screen's buttons. A shot sets the camera view's capturing flag and starts a
 * repeating preview request on the current session, aimed at the ImageReader surface.
 * ChatCameraImageListener then handles the next frame and clears the flag. If there is no reader
 * or device, as after onPause, a tap does nothing.
 */
package ru.cylevik.chat.presentation.view.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.View

// action 0 takes a picture, any other value closes the screen
internal class SelfieClickListener(val fragment: ChatSelfieFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
            when (action!!) {
                0 -> with(fragment) {
                    with(cameraView) {
                        val surface = imageReader?.surface
                        if (surface != null) {
                            cameraDevice?.let { device ->
                                capturing = true
                                val captureBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                                captureBuilder.addTarget(surface)
                                // A null handler delivers the empty callback on the calling
                                // thread's looper.
                                captureSession?.setRepeatingRequest(captureBuilder.build(),
                                        object : CameraCaptureSession.CaptureCallback() {}, null)
                            }
                        }
                    }
                }
                else -> with(fragment) {
                    requireActivity().finish()
                }
            }
    }
}
