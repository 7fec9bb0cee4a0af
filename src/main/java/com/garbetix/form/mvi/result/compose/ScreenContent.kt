/*
 * Bundles the result screen's view model, its click and coordinate callbacks, the caps flag and a
 * modifier into one object. Its composable invoke passes every captured value, unchanged and by
 * name, to renderScreen. Callers build it once with all handlers and then call it like a
 * composable function. It holds no state beyond the values given to its constructor.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import com.garbetix.form.ResultViewModel2

internal class ScreenContent(
    private val viewModel: ResultViewModel2,
    private val onActionTemplateCoordinatesUpdated: (LayoutCoordinates) -> Unit,
    private val buttonTextAllCaps: Boolean,
    private val onCloseClick: () -> Unit,
    private val onButtonSecondClick: () -> Unit,
    private val onAutoPaymentClick: () -> Unit,
    private val onActionTemplateClick: () -> Unit,
    private val onActionRepeatClick: () -> Unit,
    private val onActionInvoiceClick: () -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * Each call reuses the same captured values, so changing any handler or the modifier needs a
     * new instance.
     */
    @Composable
    operator fun invoke() {
        renderScreen(
            viewModel = viewModel,
            onActionTemplateCoordinatesUpdated = onActionTemplateCoordinatesUpdated,
            buttonTextAllCaps = buttonTextAllCaps,
            onCloseClick = onCloseClick,
            onButtonSecondClick = onButtonSecondClick,
            onAutoPaymentClick = onAutoPaymentClick,
            onActionTemplateClick = onActionTemplateClick,
            onActionRepeatClick = onActionRepeatClick,
            onActionInvoiceClick = onActionInvoiceClick,
            onLinkClick = onLinkClick,
            modifier = modifier,
        )
    }
}
