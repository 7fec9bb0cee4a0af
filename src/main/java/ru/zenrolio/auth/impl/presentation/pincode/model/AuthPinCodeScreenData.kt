/*
 * Text for the PIN screen; the change-PIN label defaults to empty.
 */
package ru.zenrolio.auth.impl.presentation.pincode.model

data class AuthPinCodeScreenData(
    val title: String,
    val errorText: String,
    val changePinLabelText: String = ""
)
