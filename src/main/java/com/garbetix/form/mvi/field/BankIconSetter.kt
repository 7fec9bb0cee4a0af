/*
 * Loads the bank and payment-system icon URLs into the bound views; a null icon passes null to
 * both loads, and with no binding nothing happens.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.BankIcon
import com.garbetix.form.loadImage

internal class BankIconSetter(private val fragment: FieldFragment) : (BankIcon?) -> Unit {

    override fun invoke(bankIcon: BankIcon?) {
        fragment.binding?.run {
            inputBankIcon.loadImage(bankIcon?.bankIconUrl)
            inputPaymentSystemIcon.loadImage(bankIcon?.paymentSystemIconUrl)
        }
    }
}
