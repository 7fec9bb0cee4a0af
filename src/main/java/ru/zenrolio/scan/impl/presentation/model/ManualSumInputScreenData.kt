/*
 * Immutable state for a manual sum entry screen: its text strings, an NSPKInfoPaymentCardView.Data
 * payload and the button's state.
 */
package ru.zenrolio.scan.impl.presentation.model

import ru.zenrolio.ui.views.layouts.NSPKInfoPaymentCardView

internal data class ManualSumInputScreenData(
    val title: String,
    val description: String,
    val editTextHint: String,
    val buttonText: String,
    val nspkData: NSPKInfoPaymentCardView.Data,
    val errorText: String?,
    val buttonEnabled: Boolean,
    val buttonProgress: Boolean,
)
