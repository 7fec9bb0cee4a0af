/*
 * Holds dialog title, description, negative button text and the PinBioMode it serves.
 */
package ru.zenrolio.auth.impl.presentation.pincode.model

data class PinBioScreenData(
    val dialogTitle: String,
    val dialogDescription: String,
    val dialogNegativeButton: String,
    val pinBioMode: PinBioMode
) {
    companion object
}
