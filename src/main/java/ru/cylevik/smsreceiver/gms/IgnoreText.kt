/*
 * No-op text callback for callers that skip the delivered string.
 */
package ru.cylevik.smsreceiver.gms

object IgnoreText : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
