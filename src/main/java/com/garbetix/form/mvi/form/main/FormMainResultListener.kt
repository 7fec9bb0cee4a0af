/*
 * Handles fragment results from the single-choice dialogs. Type 0 reads the card scanner choice
 * and starts an NFC read or a camera permission request. Any other type turns a file type choice
 * into a TextInput effect. A result under a key that does not match its type is ignored.
 */
package com.garbetix.form.mvi.form.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.garbetix.form.FormEffect2
import com.garbetix.form.adapter.delegate.SingleChoiceRow

class FormMainResultListener(
    private val fragment: FormMainListFragment,
    // 0 handles the card scanner choice, any other value the file type choice
    private val type: Int
) : FragmentResultListener {

    override fun onFragmentResult(key: String, result: Bundle) {
        when (type) {
            0 -> {
                if (key == "CARD_SCANNER_CHOICE_REQUEST_KEY") {
                    // A missing row, a missing id or an unknown id leaves the result ignored.
                    result.getParcelable<SingleChoiceRow>("RESULT_PARAM")?.id?.let {
                        when (it) {
                            "NFC_ITEM_ID" -> {
                                fragment.nfcScannerProvider.launch(fragment.nfcLauncher)
                            }
                            "CAMERA_ITEM_ID" -> {
                                fragment.requestCameraPermission()
                            }
                        }
                    }
                }
            }
            else -> {
                if (key == "FILE_TYPE_REQUEST_KEY") {
                    // The chosen row's id becomes the TextInput text.
                    result.getParcelable<SingleChoiceRow>("RESULT_PARAM")?.run {
                        id?.let {
                            fragment.emitAction(FormEffect2.TextInput(it))
                        }
                    }
                }
            }
        }
    }
}
