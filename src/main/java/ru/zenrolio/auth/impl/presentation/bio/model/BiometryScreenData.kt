/*
 * The text the biometry confirmation dialog renders, filled from localized strings.
 */
package ru.zenrolio.auth.impl.presentation.bio.model

data class BiometryScreenData(
    val title: String,
    val description: String,
    val buttonConfirm: String,
    val buttonCancel: String
)
