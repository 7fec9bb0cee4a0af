/*
 * Turns form feature effects and the camera permission answer into fragment actions: a file type
 * dialog, the document picker, a camera capture or a card scanner start. In mode 0, a file type
 * effect first registers a result listener, then shows the dialog under the same key, so the
 * choice comes back through FormMainResultListener in its mode 1. A file request either asks for
 * media permission before launching the picker or hands off to the file provider's camera. In
 * other modes the scanner starts only when a scan card field is stored.
 */
package com.garbetix.form.mvi.form.main

import android.webkit.MimeTypeMap
import com.garbetix.form.MediaPermissions
import com.garbetix.form.R
import com.garbetix.form.adapter.delegate.SingleChoiceRow
import com.garbetix.form.core.PermissionDialog
import com.garbetix.form.core.singleChoiceDialog.SingleChoiceDialog
import com.garbetix.form.model.Attachment
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.functions.Consumer
import com.tbruyelle.rxpermissions2.RxPermissions

// mode 0 handles form effects, any other mode handles the camera permission result for card scanning
class FormMainEffectConsumer(
    val fragment: FormMainListFragment,
    val mode: Int
) : Consumer<Any> {
    /**
     * The cast depends on mode: mode 0 expects a FormFeature.News, any other mode a Boolean,
     * and a value of the wrong kind throws ClassCastException.
     */
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val effect = value as FormFeature.News
                when (effect) {
                    is FormFeature.News.Screen2.PickFileTypes -> with(fragment) {
                        // The listener must be set before the dialog shows and must use the same
                        // key as the Arguments below, or the chosen type has no receiver.
                        childFragmentManager.setFragmentResultListener(
                            "FILE_TYPE_REQUEST_KEY",
                            fragment,
                            FormMainResultListener(fragment, 1)
                        )
                        SingleChoiceDialog.show(
                            SingleChoiceDialog.Arguments(
                                "FILE_TYPE_REQUEST_KEY",
                                effect.title,
                                effect.items.mapIndexed { index, type ->
                                    val data = SingleChoiceRow.Data(type.title, R.drawable.kn_ic_check)
                                    // The row id is the item's key, and the second value is the
                                    // hash code of the row data.
                                    SingleChoiceRow(effect.items[index].key, data.hashCode(), data)
                                },
                                true
                            ),
                            childFragmentManager
                        )
                    }

                    is FormFeature.News.Screen2.RequestFile -> with(fragment) {
                        when (effect.source) {
                            Attachment.Type.Source.ALL -> {
                                // mapNotNull drops extensions with no known MIME type, so an
                                // unknown extension is left out of the picker filter.
                                val mimeTypes = effect.extensions.mapNotNull { ext ->
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                                }.toTypedArray()
                                // The subscription goes into disposables so it is released along
                                // with the fragment's other subscriptions.
                                RxPermissions(fragment).request(MediaPermissions().mediaPermission)
                                    .subscribe {
                                        filePickerLauncher.launch(
                                            mimeTypes
                                        )
                                    }.apply(disposables::add)
                            }

                            // The camera sources call the file provider, and the front flag picks
                            // which camera.
                            Attachment.Type.Source.FRONT_CAMERA -> fileProvider.camera(front = true)
                            Attachment.Type.Source.REAR_CAMERA -> fileProvider.camera(front = false)
                        }
                    }

                    else -> Unit
                }
            }

            else -> with(fragment) {
                // In this mode the value is the camera permission result.
                val granted = value as Boolean
                if (granted) {
                    val field = scanCardField
                    // If no field is stored, a granted permission starts nothing.
                    if (field != null) {
                        // Success, failure and denial each go to their own callback built around
                        // the fragment.
                        cardScannerProvider.startCamera(
                            context,
                            ScanCardResultCallback(fragment, field),
                            onFailure = ScanErrorCallback(fragment),
                            onDenied = ScanUnavailableCallback(fragment)
                        )
                    }
                } else {
                    // On refusal, a dialog with the camera title and description is shown instead
                    // of the scanner.
                    PermissionDialog.create(
                        getString(R.string.permission_camera_title),
                        getString(R.string.permission_camera_description),
                        fragment
                    )
                }
            }
        }
    }
}
