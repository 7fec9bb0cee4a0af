/*
 * Handles single-choice dialog results by the kind fixed at construction. Kind 0 pushes the chosen
 * row's title into the fragment's subject as FormEffect.ValueChanged; any other kind reads the
 * card scanner choice set up in FieldConsumer and launches the NFC scanner or requests camera
 * permission. Other request keys, a missing row or title, and unknown ids do nothing.
 */
package com.garbetix.form.mvi.field

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.garbetix.form.FormEffect
import com.garbetix.form.adapter.delegate.SingleChoiceRow

internal class FieldResultListener(
    val fragment: FieldFragment,
    val kind: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                when (requestKey) {
                    "PHONE_CHOICE_REQUEST_KEY" ->
                        result.getParcelable<SingleChoiceRow>(
                            "RESULT_PARAM"
                        )?.data?.title?.let {
                            fragment.subject.onNext(
                                FormEffect.ValueChanged(it)
                            )
                        }
                }
            }

            else -> {
                when (requestKey) {
                    "CARD_SCANNER_CHOICE_REQUEST_KEY" -> {
                        val selectedItemId =
                            result.getParcelable<SingleChoiceRow>(
                                "RESULT_PARAM"
                            )?.id
                        // The ids compared here are the ones FieldConsumer gave the two rows of
                        // its choice dialog.
                        when (selectedItemId) {
                            "NFC_ITEM_ID" -> fragment.nfcScannerProvider.launch(fragment.nfcLauncher)
                            "CAMERA_ITEM_ID" -> fragment.requestCameraPermission()
                        }
                    }
                }
            }
        }
    }
}
