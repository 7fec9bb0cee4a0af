/*
 * Builds a fresh GmsSmsReceiver on each call, for use as a receiver factory. The activity serves
 * both as the receiver's context and as the caller that registers the consent result.
 */
package ru.cylevik.smsreceiver.gms

import androidx.fragment.app.FragmentActivity
import ru.cylevik.smsreceiver.SmsReceiver
import ru.cylevik.smsreceiver.SmsReceiverError

/**
 * фабрика создания gms ресиверов
 * */
class ActivityReceiverFactory(
    private val activity: FragmentActivity,
    private val extractor: SmsReceiver.Extractor,
    private val onSuccess: (String) -> Unit,
    private val onError: (SmsReceiverError) -> Unit,
) : () -> SmsReceiver {
    override fun invoke(): SmsReceiver {
        return GmsSmsReceiver(
            activity, activity, extractor, onSuccess, onError
        )
    }
}
