/*
 * Chooses whether a scan's cipher encrypts or decrypts the stored id.
 */
package ru.cylevik.auth.bio.api

enum class AuthBioScanMode {
    ENCRYPT,
    DECRYPT
}
