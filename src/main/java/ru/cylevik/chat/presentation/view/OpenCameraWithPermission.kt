/*
 * Asks for camera permission and, once it is granted, launches an image-capture activity that
 * writes the photo to the given path through a FileProvider URI. The path is stored in
 * cameraImagePath before the intent is built. Nothing is launched if permission is refused, the
 * fragment has no attached activity, or no app can handle the capture intent.
 */
package ru.cylevik.chat.presentation.view

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import ru.cylevik.chat.R
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.logException
import ru.cylevik.chat.permissions.Granted

internal suspend fun ChatFragmentInternal.openCameraWithPermission(destinationPath: String) {
    // Suspends until the permission controller answers, and any answer other than Granted skips
    // the whole launch.
    val isCameraPermissionGranted = permissionController.requestPermission(Manifest.permission.CAMERA) is Granted
    if (isCameraPermissionGranted) {
        // This is set before the activity and handler checks, so the path stays stored even when
        // no capture activity is started.
        cameraImagePath = destinationPath
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            activity?.application?.let { application ->
                putExtra(MediaStore.EXTRA_SIZE_LIMIT, 2097152)
                val context = requireContext()
                val uri = try {
                    FileProvider.getUriForFile(
                        context,
                        context.getString(R.string.chat_image_uploader_authority, context.packageName),
                        File(destinationPath)
                    )
                } catch (e: IllegalArgumentException) {
                    // getUriForFile throws IllegalArgumentException when the path lies outside the
                    // provider's configured roots; the error is logged and a null output URI is
                    // still attached.
                    e.logException()
                    null
                }
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // ExternalChooserOpening is emitted only when some activity resolves the intent,
                // and it is emitted before that activity is started.
                resolveActivity(application.packageManager)?.also {
                    subject.onNext(UIEvent.ExternalChooserOpening)
                    startActivityForResult(this, 3)
                }
            }
        }
    }
}
