/*
 * Shows one chat photo full screen and lets the user save it to the gallery. The photo is loaded
 * with Glide from the URL and token in the navigation arguments. onViewCreated binds the views,
 * wires the save and retry buttons, and then calls loadImage. loadImage switches the progress,
 * error and save views according to the Glide result. saveImage builds a flow that yields one
 * Result, holding either a message string resource or an exception, and asks for the storage
 * permission only below Android 10. listerForSaveResult collects that flow in the lifecycle scope
 * and shows a toast or a settings dialog.
 */
package ru.cylevik.chat.presentation.view.dialog

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.FragmentViewDelegate
import ru.cylevik.chat.extensions.addHeaderToUrl
import ru.cylevik.chat.extensions.setVisible
import ru.cylevik.chat.extensions.showSettingsDialog
import ru.cylevik.chat.permissions.Denied
import ru.cylevik.chat.permissions.Granted
import ru.cylevik.chat.permissions.asPermissionController
import ru.cylevik.chat.presentation.util.GlideRequestListener
import ru.cylevik.chat.presentation.view.button.BigButtonWhite
import ru.cylevik.chat.presentation.view.view.ZoomableImageView
import ru.cylevik.chat.utils.ChatUtils
import ru.cylevik.chat.utils.PermissionsNotGrantedException
import ru.cylevik.chat.utils.PermissionsWillNeverShowException

class ChatPhotoViewDialog : AppCompatDialogFragment() {

    /**
     * These view fields are only assigned in onViewCreated, so loadImage and saveImage depend on
     * the view having been created first.
     */
    private var photo: ZoomableImageView by FragmentViewDelegate()

    private var save: ImageView by FragmentViewDelegate()

    private var progress: ProgressBar by FragmentViewDelegate()

    internal var errorLayout: FrameLayout by FragmentViewDelegate()

    private var errorDescription: TextView by FragmentViewDelegate()

    private var errorRetry: BigButtonWhite by FragmentViewDelegate()

    private val args by navArgs<ChatPhotoViewDialogArgs>()

    /**
     * saveImage uses this to ask for the storage permission on versions below Android 10.
     */
    private val permissionController = asPermissionController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.ChatTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.chat_dialog_photoview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        photo = view.findViewById(R.id.chat_photoview_photo)

        // Saving starts from this icon, which loadImage keeps hidden until a load succeeds.
        save = view.findViewById<ImageView>(R.id.chat_photoview_save_image).apply {
            setOnClickListener {
                saveImage()
            }
        }

        progress = view.findViewById(R.id.chat_photoview_progress)

        errorLayout = view.findViewById(R.id.chat_error_layout)

        errorDescription = view.findViewById<TextView>(R.id.chat_error_description)
            .apply { text = getString(R.string.base_error_view_default_description) }

        errorRetry = view.findViewById<BigButtonWhite>(R.id.chat_error_retry).apply {
            // The retry button's handling is passed to ChatPhotoViewClickListener, which is given
            // this dialog instance.
            setOnClickListener(ChatPhotoViewClickListener(this@ChatPhotoViewDialog, 1))
        }

        // Because the load starts here, every recreation of the view sends a new Glide request.
        loadImage()
    }

    fun loadImage() {
        // Every call starts from the loading state, with the spinner shown and the save icon
        // hidden.
        progress.setVisible(true)
        save.setVisible(false)

        val imageUrl = args.chatPhotoArgs.imageUrl
        if (imageUrl != null) {
            // If no context is attached, no request is made and the spinner stays visible.
            context?.let { context ->
                Glide.with(context)
                    .asDrawable()
                    .load(imageUrl.addHeaderToUrl(args.chatPhotoArgs.token))
                    .listener(
                        GlideRequestListener { isLoadFailed ->
                            progress.setVisible(false)
                            // For example, a failed load gives isLoadFailed true, so the error
                            // layout appears and save stays hidden. A successful load does the
                            // opposite, and the spinner is hidden in both cases.
                            errorLayout.setVisible(isLoadFailed)
                            save.setVisible(!isLoadFailed)
                        }
                    )
                    .into(photo)
            }
        } else {
            // A null URL never reaches Glide, and the error layout is shown straight away.
            errorLayout.setVisible(true)
        }
    }

    fun saveImage() {
        // Before Android 10 writing to the gallery needs the storage permission
        val saveResult: Flow<Result<Int>> = flow {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                emit(
                    runCatching {
                        // A missing drawable or one that is not a BitmapDrawable makes this cast
                        // throw inside runCatching. The failure then ends in the generic
                        // save-error toast.
                        val drawable = photo.drawable as BitmapDrawable
                        ChatUtils.saveBitmapToGallery(context, drawable.bitmap)
                        R.string.chat_photo_view_save_success
                    }
                )
            } else {
                // A Denied result is split on shouldShowRationale. If it is true, the result is
                // PermissionsNotGrantedException, shown as a toast. If it is false, the result is
                // PermissionsWillNeverShowException, which opens a settings dialog.
                when (val result = permissionController.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    is Granted ->
                        emit(
                            runCatching {
                                val drawable = photo.drawable as BitmapDrawable
                                ChatUtils.saveBitmapToGallery(context, drawable.bitmap)
                                R.string.chat_photo_view_save_success
                            }
                        )
                    is Denied -> {
                        if (result.shouldShowRationale) {
                            emit(
                                Result.failure(
                                    PermissionsNotGrantedException(
                                        getString(R.string.chat_write_storage_permissions_error)
                                    )
                                )
                            )
                        } else {
                            emit(
                                Result.failure(
                                    PermissionsWillNeverShowException(
                                        getString(
                                            R.string.chat_photo_view_save_permission_will_never_show
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        listerForSaveResult(saveResult)
    }

    private fun listerForSaveResult(resultStream: Flow<Result<Int>>) {
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // first() takes the single emitted Result and then stops collecting.
            val result = resultStream.first()
            val messageRes = result.getOrNull()
            // Only a success can give a non-null value, because the success type is a non-null Int
            // resource.
            if (messageRes != null) {
                Toast.makeText(
                    context,
                    getString(messageRes),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                when (val error = result.exceptionOrNull()) {
                    null -> Unit
                    is PermissionsWillNeverShowException -> {
                        // If the exception has no message, nothing is shown.
                        error.message?.let { message ->
                            context?.showSettingsDialog(message)
                        }
                    }
                    is PermissionsNotGrantedException -> {
                        error.message?.let { message ->
                            Toast.makeText(
                                context,
                                message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    else -> Toast.makeText(
                        context,
                        getString(R.string.chat_image_save_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
