/*
 * Sealed hierarchy naming what a scan targets: a card, a phone, a barcode with its formats, or one
 * of the Rus document kinds, with driving licence and passport split further. Only Barcode carries
 * data. Every other leaf is a no-argument class with identity equality, so callers tell them apart
 * by type checks.
 */
package ru.cylevik.camerascan.core.data

sealed class ScanType {

    class Card : ScanType()

    sealed class Document : ScanType() {

        sealed class Rus : ScanType.Document() {
            class Snils : Rus()
            class Inn : Rus()
            class Sts : Rus()
            class Oms : Rus()
            class Residence : Rus()
            class Pts : Rus()
            class Id : Rus()
            sealed class DriveLicence : Rus() {
                class Type1 : DriveLicence()
                class Type2 : DriveLicence()
                class Type3 : DriveLicence()
            }
            sealed class Passport : Rus() {
                class National : Passport()
                class Biometric : Passport()
                class Previous : Passport()
                class Registration : Passport()
                class StampsRegistration : Passport()
                class International : Passport()
            }
        }
    }

    /**
     * ScanDetectorItemBase keeps this list as its qrTypes.
     */
    class Barcode(val qrTypes: List<QrType>) : ScanType()

    class Phone : ScanType()
}
