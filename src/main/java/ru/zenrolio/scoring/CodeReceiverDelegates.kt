/*
 * Lets any Fragment build an SMS code receiver delegate through gmsSmsReceiver.
 */
package ru.zenrolio.scoring

import androidx.fragment.app.Fragment
import ru.cylevik.smsreceiver.OtpCodeExtractor
import ru.cylevik.smsreceiver.SmsReceiverDelegate
import ru.cylevik.smsreceiver.gms.gmsSmsReceiver

fun Fragment.codeReceiver(onSuccess: (String) -> Unit = {}): SmsReceiverDelegate {
    // OtpCodeExtractor pulls the code, and onSuccess receives it; by default onSuccess does
    // nothing.
    return gmsSmsReceiver(OtpCodeExtractor, {}, onSuccess)
}
