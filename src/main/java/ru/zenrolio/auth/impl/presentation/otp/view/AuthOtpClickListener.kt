/*
 * Routes clicks on the OTP screen either to the view model's resend or to opening the phone input
 * as a new root screen.
 */
package ru.zenrolio.auth.impl.presentation.otp.view

import android.view.View
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneArgs
import ru.zenrolio.navigation.core.AppScreen

// action 0 resends the code, any other value goes back to the phone input
internal class AuthOtpClickListener(
    private val fragment: AuthOtpFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.viewModel.resendOtp()
            else -> {
                val model = fragment.viewModel
                // Passes the OTP screen's own phone number to the phone screen as
                // previousPhoneNumber.
                model.args.phoneNumber.run {
                    model.navigation.newRootScreen(AppScreen.AuthPhone(AuthPhoneArgs(previousPhoneNumber = this)))
                }
            }
        }
    }
}
