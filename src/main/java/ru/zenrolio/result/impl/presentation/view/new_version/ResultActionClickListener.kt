/*
 * Routes clicks from the result screen's buttons to the view model's button-action handler.
 */
package ru.zenrolio.result.impl.presentation.view.new_version

import android.view.View

internal class ResultActionClickListener(private val fragment: ResultFragmentNew, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            // Kind 0 passes args.buttonAction, and any other kind passes closeButtonAction; when
            // args is null, null is passed on.
            0 -> fragment.viewModel.handleButtonAction(fragment.viewModel.args?.buttonAction)
            else -> fragment.viewModel.handleButtonAction(fragment.viewModel.args?.closeButtonAction)
        }
    }
}
