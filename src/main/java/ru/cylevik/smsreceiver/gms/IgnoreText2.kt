package ru.cylevik.smsreceiver.gms

/**
 * No-op success callback that discards every extracted code it receives.
 */
object IgnoreText2 : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
