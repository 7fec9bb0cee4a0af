/*
 * Handles results from two launched screens, chosen by type: type 0 for the selfie confirmation
 * and any other type for the gallery picker. Each branch acts only on RESULT_OK and turns the
 * returned extras into UIEvent values pushed into the fragment's subject. A cancelled selfie
 * deletes its file and reopens the selfie camera. A failed gallery provider falls back to the
 * system content chooser.
 */
package ru.cylevik.chat.presentation.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import ru.cylevik.chat.R
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.extensions.getPathFromUri
import ru.cylevik.chat.presentation.model.GalleryPicture

class ChatActivityResultCallback(
    private val chatFragment: ChatFragmentInternal,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {

            0 -> {
                // TODO: Запись результата с кнопки выбора селфи
                if (result.resultCode == RESULT_OK) {
                    // A missing path extra becomes an empty string, so the later `?: ""` fallbacks
                    // only matter when the result intent itself is null.
                    val path = if (result.data
                            ?.getStringExtra("ChatPhotoConfirmFragment_RESULT_FILE_PATH") != null
                    ) {
                        result.data
                            ?.getStringExtra("ChatPhotoConfirmFragment_RESULT_FILE_PATH")
                    } else ""

                    // A missing key, or any value other than these two, does nothing.
                    when (result.data?.getStringExtra("ChatPhotoConfirmFragment_RESULT_KEY")) {
                        "RESULT_CONFIRM" -> { // confirm
                            // The file path is sent in the uuid field of the upload event.
                            chatFragment.subject.onNext(
                                UIEvent.UploadFile(
                                    uuid = path ?: "",
                                    source = AttachmentSource.Selfie
                                )
                            )
                        }
                        "RESULT_CANCEL" -> { // cancel
                            // The rejected file is deleted first, then the selfie camera opens
                            // again for another shot.
                            chatFragment.subject.onNext(UIEvent.DeleteFile(path ?: ""))
                            chatFragment.openSelfieCamera()
                        }
                    }
                }
            }

            else -> { // 1
                if (result.resultCode == RESULT_OK) {
                    // if provider failed
                    val isFailed = result.data?.getBooleanExtra("GALLERY_PROVIDER_FAILED_KEY", false)
                    val subject = chatFragment.subject

                    if (isFailed == true) {
                        subject.onNext(
                            UIEvent.ExternalChooserOpening
                        )
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"

                        // Uses request code 1, so the chooser's result arrives through the
                        // fragment's onActivityResult rather than through this callback.
                        chatFragment.startActivityForResult(
                            Intent.createChooser(
                                intent,
                                chatFragment.getString(R.string.gallery_picker_title)
                            ),
                            1
                        )
                    } else {
                        // An extra that is not an ArrayList, or is missing, gives null and no
                        // uploads. The list elements are cast to GalleryPicture without a check.
                        val filesResult =
                            when (result.data?.getSerializableExtra("GALLERY_PROVIDER_SELECTED_PICTURES_KEY")) {
                                is ArrayList<*> -> result
                                    .data
                                    ?.getSerializableExtra("GALLERY_PROVIDER_SELECTED_PICTURES_KEY") as ArrayList<GalleryPicture>
                                else -> null
                            }

                        val sign = result.data?.getStringExtra("GALLERY_PROVIDER_SIGN_KEY")

                        filesResult?.let {
                            // The sign event is sent once, before the first upload, and only when
                            // there are files and the sign is non-empty. For example, three
                            // pictures with a sign give one OnGetGalleryMessage followed by three
                            // UploadFile events.
                            for (index in filesResult.indices) {
                                //TODO: убрать это из цикла
                                if (!sign.isNullOrEmpty()
                                    && index == 0
                                ) {
                                    subject.onNext(
                                        UIEvent.OnGetGalleryMessage(sign)
                                    )
                                }

                                // Each picture path is parsed as a URI and resolved to a file
                                // path. A path that cannot be resolved is sent as an empty string.
                                val uri = filesResult[index].path.toUri()
                                subject.onNext(
                                    UIEvent.UploadFile(
                                        uuid = getPathFromUri(
                                            chatFragment.requireContext(),
                                            uri
                                        ) ?: "",
                                        source = AttachmentSource.Gallery
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
