/*
 * Resets the two-step PIN entry: clears both fields, hides the second field, change label and
 * inline error, and points the pin pad back at the first field. It then blanks the view model's
 * pinCode and bioKey before publishing new screen data.
 */
package ru.zenrolio.auth.impl.presentation.pincode.view

import android.view.View
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.ui.extensions.hideKeyboard
import ru.zenrolio.ui.extensions.setVisibleOrInvisible
import ru.zenrolio.ui.extensions.setVisibleIf

class ResetPinClickListener(private val fragment: AuthPinCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment.binding) {
            authPincodePinViewFisrt.text?.clear()
            authPincodePinViewSecond.text?.clear()
            authPincodeChangePinLabel.setVisibleOrInvisible(false)
            authPincodePinViewSecond.setVisibleIf(false)
            fragment.setInlineErrorVisibility(false)
            authPincodePinViewFisrt.requestFocus()
            authPincodePinViewFisrt.hideKeyboard()
            authPincodePinPad.pinInput = authPincodePinViewFisrt
            with(fragment.viewModel) {
                pinCode = ""
                bioKey = ""
                // Publishes fresh screen data only after pinCode and bioKey are blanked.
                resultLiveData.setValue(createScreenData())
            }
        }
    }
}
