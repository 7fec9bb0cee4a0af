/*
 * Shows the change-PIN label when the watched view gains focus; losing focus leaves the label as
 * it is.
 */
package ru.zenrolio.auth.impl.presentation.pincode.view

import android.view.View
import ru.zenrolio.ui.extensions.setVisibleOrInvisible

class PinCodeFocusListener(private val fragment: AuthPinCodeFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) fragment.binding.authPincodeChangePinLabel.setVisibleOrInvisible(true)
    }
}
