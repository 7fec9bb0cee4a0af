/*
 * Handles the warning dialog's clicks by index: 0 and 1 just dismiss, and any other index
 * dismisses, posts a PAYMENT result to the parent fragment and runs the args' secondary callback.
 */
package ru.zenrolio.result.impl.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import ru.zenrolio.result.api.ResultButtonAction

/**
 * These keys are private, so a parent listening for this result must use the same literal strings.
 */
private const val WARNING_RESULT = "warningResult"
private const val WARNING_REQUEST_KEY = "warningRequestKey"

class WarningButtonClickListener(
    private val dialog: WarningBottomSheetDialog,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
                // No result is sent when the dialog has no parent fragment, but the callback below
                // still runs if it is set.
                dialog.parentFragment?.let {
                    val bundle = Bundle()
                    bundle.putString(WARNING_RESULT, ResultButtonAction.PAYMENT.name)
                    it.setFragmentResult(WARNING_REQUEST_KEY, bundle)
                }
                dialog.viewModel.args?.onSecondaryButtonClick?.invoke()
            }
        }
    }
}
