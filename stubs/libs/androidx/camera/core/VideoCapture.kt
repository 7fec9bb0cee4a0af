// Stand-in for the legacy androidx.camera.core.VideoCapture (CameraX <= 1.0 alpha; the served CameraX 1.5.3
// has only camera-video's Recorder): the members the app calls. There is no camera here, so nothing records.
package androidx.camera.core

import java.io.File

class VideoCapture private constructor(val targetRotation: Int) {

    class Builder {
        private var targetRotation = 0

        fun setTargetRotation(rotation: Int): Builder {
            targetRotation = rotation
            return this
        }

        fun build(): VideoCapture = VideoCapture(targetRotation)
    }

    class OutputFileResults(val savedFile: File?)

    interface OnVideoSavedCallback {
        fun onVideoSaved(outputFileResults: OutputFileResults)

        fun onError(videoCaptureError: Int, message: String, cause: Throwable?)
    }
}
