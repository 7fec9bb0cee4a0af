/*
 * Text for the PIN login screen plus whether its progress indicator shows.
 */
package ru.zenrolio.auth.impl.presentation.pincode.model

data class LoginWithPinCodeScreenData(
    val title: String,
    val errorText: String,
    val changePinLabelText: String,
    val changePinDescriptionText: String,
    val progressVisible: Boolean
)
