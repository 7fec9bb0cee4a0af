/*
 * Warning UI state with title and content texts and two non-null button data objects.
 */
package ru.zenrolio.result.impl.presentation.model

import ru.zenrolio.ui.views.buttons.ButtonView

data class WarningScreenData(
    val titleText: String,
    val contentText: String,
    val buttonData: ButtonView.Data,
    val secondaryButtonData: ButtonView.Data,
)
