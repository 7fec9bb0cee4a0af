/*
 * Receives one scan outcome: the resulting key, an optional error text, or cancellation.
 */
package ru.cylevik.auth.bio.api

interface AuthBioScanListener {

    fun onSuccess(bioKey: String)

    fun onError(error: String?)

    fun onCancel()
}
