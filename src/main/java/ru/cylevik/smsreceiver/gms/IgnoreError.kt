/*
 * No-op error callback for callers that skip receiver failures.
 */
package ru.cylevik.smsreceiver.gms

import ru.cylevik.smsreceiver.SmsReceiverError

object IgnoreError : (SmsReceiverError) -> Unit {
    override fun invoke(error: SmsReceiverError) = Unit
}
