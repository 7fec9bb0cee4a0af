package ru.zenrolio.auth

import androidx.fragment.app.Fragment
import ru.cylevik.smsreceiver.OtpCodeExtractor
import ru.cylevik.smsreceiver.SmsReceiverDelegate
import ru.cylevik.smsreceiver.gms.gmsSmsReceiver

fun Fragment.codeReceiver(onSuccess: (String) -> Unit): SmsReceiverDelegate = gmsSmsReceiver(
    smsCodeExtractor = OtpCodeExtractor.getInstance(),
    {}, // receiver errors are ignored
    codeCallback = onSuccess
)
