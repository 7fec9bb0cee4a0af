/*
 * Dagger component for the auth feature. AuthDeps supplies the dependencies from outside,
 * AuthModule and AuthViewModelModule add bindings, and the Factory builds the component from one
 * AuthDeps instance. It exposes AuthProvider and injects fields into the phone, OTP, auth,
 * PIN-code and login screens and the biometry dialog.
 */
package ru.zenrolio.auth.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.auth.impl.presentation.auth.AuthFragment
import ru.zenrolio.auth.impl.presentation.bio.view.BiometryConfirmationDialog
import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpFragment
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneFragment
import ru.zenrolio.auth.impl.presentation.pincode.view.AuthPinCodeFragment
import ru.zenrolio.auth.impl.presentation.pincode.view.LoginWithPinCodeFragment

@Singleton
@Component(
    dependencies = [AuthDeps::class],
    modules = [AuthModule::class, AuthViewModelModule::class],
)
interface AuthComponent {

    fun getAuthProvider(): AuthProvider

    fun injectAuthPhoneFragment(fragment: AuthPhoneFragment)

    fun injectAuthOtpFragment(fragment: AuthOtpFragment)

    fun injectAuthFragment(fragment: AuthFragment)

    fun injectAuthPinCodeFragment(fragment: AuthPinCodeFragment)

    fun injectLoginWithPinCodeFragment(fragment: LoginWithPinCodeFragment)

    fun injectBiometryConfirmationDialog(dialog: BiometryConfirmationDialog)

    @Component.Factory
    interface Factory {
        fun create(deps: AuthDeps): AuthComponent
    }
}
