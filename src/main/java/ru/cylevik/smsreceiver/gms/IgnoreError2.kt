package ru.cylevik.smsreceiver.gms

import ru.cylevik.smsreceiver.SmsReceiverError

/**
 * No-op error callback that discards every SmsReceiverError it receives.
 */
object IgnoreError2 : (SmsReceiverError) -> Unit {
    override fun invoke(error: SmsReceiverError) = Unit
}
