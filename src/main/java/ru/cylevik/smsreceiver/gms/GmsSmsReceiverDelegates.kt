/*
 * Lets a fragment declare a lifecycle-bound consent receiver as a delegated property. The factory
 * runs only at ON_CREATE, so requireActivity() is called then, and the fragment itself registers
 * the consent result.
 */
package ru.cylevik.smsreceiver.gms

import androidx.fragment.app.Fragment
import ru.cylevik.smsreceiver.OtpCodeExtractor
import ru.cylevik.smsreceiver.SmsReceiverDelegate
import ru.cylevik.smsreceiver.SmsReceiverError

fun Fragment.gmsSmsReceiver(
    extractor: OtpCodeExtractor,
    onError: (SmsReceiverError) -> Unit,
    onSuccess: (String) -> Unit,
): SmsReceiverDelegate = SmsReceiverDelegate(
    lifecycleOwner = this,
    extractor = extractor,
    onSuccess = onSuccess,
    onError = onError,
    receiverFactory = {
        GmsSmsReceiver(
            requireActivity(), this, extractor, onSuccess, onError
        )
    }
)
