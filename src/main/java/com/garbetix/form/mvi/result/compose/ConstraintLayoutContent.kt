/*
 * Builds the result screen's ConstraintLayout body from three children: scrollable content on top,
 * a close button and the action buttons, each placed through constrainAs with its own constraint
 * block. The top content is bound to end above the buttons, so it shrinks as they take room. Each
 * invocation resets the scope and creates the three references afresh. It then compares the
 * scope's helper hash from before and after composing the children, and calls onHelpersChanged
 * only when the two differ.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbetix.form.ResultViewModel2

private class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: ResultViewModel2,
    private val onAutoPaymentClick: () -> Unit,
    private val onActionTemplateCoordinatesUpdated: (LayoutCoordinates) -> Unit,
    private val onActionTemplateClick: (() -> Unit)?,
    private val onActionRepeatClick: () -> Unit,
    private val onActionInvoiceClick: () -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onCloseClick: () -> Unit,
    private val onButtonSecondClick: () -> Unit,
    private val buttonTextAllCaps: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Read before reset, which clears the scope's recorded state, so it holds the previous
        // pass's value; e.g. if the last pass left 42 and this pass records 42 again, no callback
        // fires.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (top, closeButton, actionButtons) = scope.createRefs()
        renderScrollableContent(
            viewModel = viewModel,
            onAutoPaymentClick = onAutoPaymentClick,
            onActionTemplateCoordinatesUpdated = onActionTemplateCoordinatesUpdated,
            onActionTemplateClick = onActionTemplateClick,
            onActionRepeatClick = onActionRepeatClick,
            onActionInvoiceClick = onActionInvoiceClick,
            onLinkClick = onLinkClick,
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .constrainAs(top, remember(actionButtons) { ConstrainAboveButtons(actionButtons) })
            }
        )
        renderToolbarClose(
            onCloseClick = onCloseClick,
            modifier = with(scope) {
                Modifier
                    .constrainAs(closeButton, closeConstraints)
            }
        )
        renderButtons(
            viewModel.buttonLabel,
            onCloseClick = onCloseClick,
            onButtonSecondClick = onButtonSecondClick,
            buttonTextAllCaps = buttonTextAllCaps,
            modifier = with(scope) {
                Modifier
                    .constrainAs(actionButtons, buttonsConstraints)
            }
        )
        // Helper declarations changed during this composition, so the layout has to be rebuilt
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
