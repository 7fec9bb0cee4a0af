/*
 * Selfie screen that shows a camera preview, takes a shot and passes the saved file to the confirm
 * screen. The camera view is opened in onResume, and its session, device and reader are released
 * in onPause. SelfieClickListener starts a capture, and the onPictureToken callback gets the
 * bytes. It decodes and writes them on the io scheduler, then navigates on the main thread with
 * the file path. Save subscriptions are held in compositeDisposable, which is disposed in
 * onDestroy.
 */
package ru.cylevik.chat.presentation.view.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import ru.cylevik.chat.R
import ru.cylevik.chat.core.ChatBackButtonListener
import ru.cylevik.chat.extensions.BitmapExtensions
import ru.cylevik.chat.extensions.FragmentViewDelegate
import ru.cylevik.chat.extensions.createImageFilePath
import ru.cylevik.chat.extensions.logError
import ru.cylevik.chat.extensions.logException
import ru.cylevik.chat.extensions.navigateWithDirections
import ru.cylevik.chat.presentation.view.CoreFragment

class ChatSelfieFragment : CoreFragment(R.layout.sb_fragment_chat_selfie), ChatBackButtonListener {
    companion object {}

    /**
     * Pops this screen and returns true to report the press as handled.
     */
    override fun consumeBackButton(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun resetInput() {
        findNavController().popBackStack()
    }

    private val compositeDisposable = CompositeDisposable()

    internal var cameraView: ChatCameraView by FragmentViewDelegate()
    private var takePhotoButton: ImageView by FragmentViewDelegate()
    private var backButton: ImageView by FragmentViewDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        try {
            with(cameraView) {
                // The repeating request is stopped before the session closes, and the session
                // closes before the device and reader. The nulled fields make
                // SelfieClickListener's null checks ignore any later tap.
                captureSession?.stopRepeating()
                captureSession?.close()
                captureSession = null
                cameraDevice?.close()
                cameraDevice = null
                imageReader?.close()
                imageReader = null
                textureView.surfaceTextureListener = null
            }
        } catch (e: InterruptedException) {
            logError("chat", "Camera close error with the exception ${e.message}", e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // A failure while opening is only logged, which leaves the screen without a preview.
            cameraView.openCamera()
        } catch (e: Throwable) {
            e.logException()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.sb_chat_colorPrimary)
        cameraView = view.findViewById(R.id.chat_selfie_camera_view)
        takePhotoButton = view.findViewById(R.id.chat_selfie_shot_button)
        backButton = view.findViewById(R.id.chat_selfie_back_button)
        // Action 0 takes the shot and 1 finishes the activity, as SelfieClickListener defines
        // them.
        takePhotoButton.setOnClickListener(SelfieClickListener(this, 0))
        backButton.setOnClickListener(SelfieClickListener(this, 1))
        cameraView.onPictureToken = { pictureBytes, rotation ->
            val context = requireContext()
            val filePath = createImageFilePath(context) ?: ""

            val singleObservable = Single.fromCallable {
                // Runs on an io thread. The requireContext call inside savePicture throws if the
                // fragment has been detached by then, and that fails the Single.
                savePicture(filePath, pictureBytes, this, rotation)
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            val disposable = singleObservable.subscribe(SelfieResultConsumer<File>({
                val title = resources.getString(R.string.chat_photo_confirm_title)
                val message = resources.getString(R.string.chat_photo_confirm_message)
                val directions = ChatSelfieFragmentDirections
                        .actionSelfieFragmentToPhotoConfirmFragment(title, message, filePath)
                findNavController().navigateWithDirections(directions)
            }, 0), SelfieResultConsumer<Throwable>({ it.logException() }, 1))
            compositeDisposable.add(disposable)
        }
    }

    // Decodes the taken picture and writes it to the given path as JPEG.
    private fun savePicture(filePath: String, pictureBytes: ByteArray, fragment: ChatSelfieFragment,
                            rotation: Int): File {
        // The stream is opened before decoding, so the file is created even when decodeByteArray
        // returns null. In that case it is left empty but still returned.
        val imageFile = File(filePath)
        FileOutputStream(imageFile).use { fos ->
            BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.size, null)?.also { bitmap ->
                fragment.requireContext().apply {
                    val imageFileUri = Uri.fromFile(imageFile)
                    // A null result from rotateBitmapByExif also skips writing.
                    val rotatedBitmap = BitmapExtensions.rotateBitmapByExif(bitmap, this, imageFileUri, rotation, true)
                    // Quality 80 on the 0–100 JPEG scale.
                    rotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                }
            }
            // use closes the stream again on exit, which has no effect on a stream that is already
            // closed.
            fos.flush()
            fos.close()
        }
        return imageFile
    }
}
