/*
 * Video-capture save callback whose error and success handlers both throw NullPointerException
 * whenever they are invoked.
 */
package ru.cylevik.cameraview

import androidx.camera.core.VideoCapture

class StartRecord1 : VideoCapture.OnVideoSavedCallback {
    override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
        throw NullPointerException()
    }

    override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
        throw NullPointerException()
    }
}
