/*
 * UI state for the newer result screen, with an Int icon, optional texts and optional button data.
 */
package ru.zenrolio.result.impl.presentation.model

import ru.zenrolio.ui.views.buttons.ButtonView

data class ResultNewScreenData(
    val icon: Int,
    val title: String?,
    val description: String?,
    val buttonData: ButtonView.Data?
)
