/*
 * Routes a result-screen button click to the fragment's view model: index 0 means the primary
 * action, any other index the secondary one, and nothing happens when resultArgs or the matching
 * action is null.
 */
package ru.zenrolio.result.impl.presentation.view

import android.view.View

internal class ResultButtonClickListener(
    private val fragment: ResultFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.viewModel.resultArgs?.buttonAction?.also {
                fragment.viewModel.performButtonAction(isSecondaryButtonClicked = false, buttonAction = it)
            }
            else -> fragment.viewModel.resultArgs?.secondaryButtonAction?.also {
                fragment.viewModel.performButtonAction(isSecondaryButtonClicked = true, buttonAction = it)
            }
        }
    }
}
