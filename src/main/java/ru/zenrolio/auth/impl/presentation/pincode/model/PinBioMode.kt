/*
 * Lists the two modes, PIN_CODE and BIO_KEY, carried by PinBioScreenData.
 */
package ru.zenrolio.auth.impl.presentation.pincode.model

enum class PinBioMode {
    PIN_CODE,
    BIO_KEY
}
