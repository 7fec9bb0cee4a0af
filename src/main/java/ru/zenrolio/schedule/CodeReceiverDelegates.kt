/*
 * Creates an SMS one-time-code receiver for a fragment, backed by the GMS receiver and the OTP
 * extractor.
 */
package ru.zenrolio.schedule

import androidx.fragment.app.Fragment
import ru.cylevik.smsreceiver.OtpCodeExtractor
import ru.cylevik.smsreceiver.SmsReceiverDelegate
import ru.cylevik.smsreceiver.gms.gmsSmsReceiver

internal inline fun Fragment.createCodeReceiver(
    noinline onSuccess: (String) -> Unit
): SmsReceiverDelegate {
    // onError is an empty lambda, so failures are dropped and onSuccess is only called with an
    // extracted code.
    return gmsSmsReceiver(
        extractor = OtpCodeExtractor,
        onError = {},
        onSuccess = onSuccess
    )
}
