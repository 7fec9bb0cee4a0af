/*
 * Holds the inputs for the scrollable part of the result screen and hands them by name to
 * renderScrollableContent from its composable invoke. These are the view model, the auto-payment,
 * template, repeat, invoice and link handlers, the template coordinate callback and a modifier. It
 * keeps no state and alters none of the values, so its behavior is entirely that of
 * renderScrollableContent.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import com.garbetix.form.ResultViewModel2

private class ScreenContentScrollableContent(
    private val viewModel: ResultViewModel2,
    private val onAutoPaymentClick: () -> Unit,
    private val onActionTemplateCoordinatesUpdated: (LayoutCoordinates) -> Unit,
    private val onActionTemplateClick: () -> Unit,
    private val onActionRepeatClick: () -> Unit,
    private val onActionInvoiceClick: () -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        renderScrollableContent(
            viewModel = viewModel,
            onAutoPaymentClick = onAutoPaymentClick,
            onActionTemplateCoordinatesUpdated = onActionTemplateCoordinatesUpdated,
            onActionTemplateClick = onActionTemplateClick,
            onActionRepeatClick = onActionRepeatClick,
            onActionInvoiceClick = onActionInvoiceClick,
            onLinkClick = onLinkClick,
            modifier = modifier,
        )
    }
}
