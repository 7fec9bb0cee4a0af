/*
 * Parcelable arguments passed when navigating to the OTP screen.
 */
package ru.zenrolio.auth.impl.presentation.otp.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthOtpArgs(
    val phoneNumber: String,
    val countDown: Int,
    val length: Int
) : Parcelable
