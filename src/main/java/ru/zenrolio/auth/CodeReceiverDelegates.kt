/*
 * Builds a Fragment SMS receiver that uses OtpCodeExtractor as its extractor and passes each
 * extracted string to onSuccess.
 */
package ru.zenrolio.auth

import androidx.fragment.app.Fragment
import ru.cylevik.smsreceiver.OtpCodeExtractor
import ru.cylevik.smsreceiver.SmsReceiverDelegate
import ru.cylevik.smsreceiver.gms.IgnoreError
import ru.cylevik.smsreceiver.gms.gmsSmsReceiver

fun Fragment.codeReceiver(onSuccess: (String) -> Unit): SmsReceiverDelegate = gmsSmsReceiver(
    extractor = OtpCodeExtractor,
    IgnoreError, // receiver errors are ignored
    onSuccess = onSuccess
)
