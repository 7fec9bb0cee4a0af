/*
 * Overrides none of the capture callback hooks, so each keeps its base-class behaviour.
 */
package ru.cylevik.chat.presentation.view.camera

import android.hardware.camera2.CameraCaptureSession

internal class ChatCameraTakePictureCallback: CameraCaptureSession.CaptureCallback() {



}
