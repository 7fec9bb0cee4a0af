/*
 * Handles clicks on the biometry dialog's buttons: it dismisses the dialog, then posts the chosen
 * outcome's enum name as a fragment result through the parent fragment.
 */
package ru.zenrolio.auth.impl.presentation.bio.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import ru.zenrolio.auth.impl.presentation.bio.model.BiometryConfirmationResult

// action 0 confirms with the fingerprint, any other value falls back to the code
class BiometryConfirmationClickListener(
    private val dialog: BiometryConfirmationDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                dialog.parentFragment.sendResult(BiometryConfirmationResult.FINGER.name)
            }

            else -> {
                dialog.dismiss()
                dialog.parentFragment.sendResult(BiometryConfirmationResult.CODE.name)
            }
        }
    }

    /**
     * With no parent fragment, the safe call sends nothing. Listeners use requestKey
     * bioConfirmation and read bioConfirmationResult, a name that valueOf maps back to the enum.
     */
    private fun Fragment?.sendResult(result: String) {
        this?.setFragmentResult(
            requestKey = "bioConfirmation",
            result = Bundle().apply { putString("bioConfirmationResult", result) }
        )
    }
}
