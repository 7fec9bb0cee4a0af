/*
 * Barcode formats a Barcode scan type can request, plus ALL and OTHER.
 */
package ru.cylevik.camerascan.core.data

enum class QrType {
    ALL, AZTEC, EAN13, CODE128, QRCODE, CODE39, PDF417, OTHER
}
