/*
 * Immutable view state for the sheet, replaced through copy; the resend click, for example, blanks
 * errorText and clears displayError.
 */
package ru.zenrolio.schedule.impl.presentation.view.social_engineering

internal data class SocialEngineeringScreenData(
    val descriptionText: String,
    val formattedPhone: String,
    val countdownText: String,
    val resendText: String,
    val displayCountdown: Boolean,
    val displayResendText: Boolean,
    val errorText: String,
    val displayProgress: Boolean,
    val displayError: Boolean,
    val displayInputView: Boolean,
)
