/*
 * Gets one-time codes through Google's SMS User Consent API and keeps listening until stopped.
 * start() registers a broadcast receiver and an activity-result launcher, then asks Play services
 * to watch for a message. The SUCCESS broadcast carries a consent intent, which the launcher
 * shows. The user's approval returns the message text to onActivityResult, which runs the
 * extractor. Every outcome, success or failure, requests consent again, so the cycle repeats, with
 * codes going to onSuccess and failures to onError as SmsReceiverError.
 */
package ru.cylevik.smsreceiver.gms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnFailureListener
import ru.cylevik.smsreceiver.SmsReceiver
import ru.cylevik.smsreceiver.SmsReceiverError

/**
 * вытаскивает одноразовый код из смс через SMS User Consent API гугла
 */
class GmsSmsReceiver(
    private val activity: FragmentActivity,
    private val caller: ActivityResultCaller,
    private val extractor: SmsReceiver.Extractor,
    private val onSuccess: (String) -> Unit,
    private val onError: (SmsReceiverError) -> Unit,
) : SmsReceiver, ActivityResultCallback<String?> {

    /**
     * Status codes other than SUCCESS and TIMEOUT, and a missing status, match no branch and are
     * ignored; any exception becomes a reported failure.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return

                when (intent.extras?.let {
                    BundleCompat.getParcelable(it, SmsRetriever.EXTRA_STATUS, Status::class.java)
                }?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        intent.extras?.let {
                            BundleCompat.getParcelable(it, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                        }?.also {
                            // Shows the consent screen; its result comes back to onActivityResult
                            // through ConsentContract.
                            activityResultLauncher.launch(it)
                        }
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        fail(
                            "receiver timeout", null
                        )
                    }
                }

            } catch (ex: Throwable) {
                fail(
                    "receiver error: ${ex.message}", ex
                )
            }
        }
    }

    /**
     * Assigned in start() before consent is requested, since a SUCCESS broadcast launches the
     * consent screen through it.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun start() {
        try {
            // Only senders holding SmsRetriever.SEND_PERMISSION can deliver this broadcast.
            // The broadcast comes from Play services, another app: exported (API 34 asks to say so).
            ContextCompat.registerReceiver(
                activity,
                broadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )

            // The Activity Result API accepts registration only before the caller reaches STARTED;
            // the delegate calls start() on ON_CREATE, which meets that.
            activityResultLauncher = caller.registerForActivityResult(ConsentContract, this)

            // Runs last, once both the receiver and the launcher exist to handle the reply.
            requestConsent()

        } catch (ex: Throwable) {
            fail(
                "attach error: ${ex.message}", ex
            )
        }
    }

    override fun stop() {
        try {
            activity.unregisterReceiver(broadcastReceiver)
        } catch (ex: Throwable) {
            fail(
                "detach error: ${ex.message}", ex
            )
        }
    }

    /**
     * неудача - надо запросить consent повторно
     */
    private fun fail(message: String, cause: Throwable?) {
        // Listening resumes before the error is reported, so the next message can still be caught.
        requestConsent()

        onError(
            SmsReceiverError(message, cause)
        )
    }

    private fun requestConsent() {
        // A null sender accepts messages from any number; a failure to start listening goes to an
        // empty listener and reaches neither callback.
        SmsRetriever.getClient(activity)
            .startSmsUserConsent(null)
            .addOnFailureListener(
                OnFailureListener {
                    // nop
                }
            )
    }

    override fun onActivityResult(result: String?) {
        result?.also {
            // успешно запросили consent. надо вытащить смс-код из сообщения с паролем
            val smsCode = extractor.extract(it)
            // For "Your code 4821" the default extractor gives "4821": consent is requested again,
            // then onSuccess("4821") runs. With no digits, fail reports the message text and the
            // extractor's description, "Regex: \d{4,6}".
            smsCode?.also {
                // запросить следующий консент
                requestConsent()
                // нетифаим об успешном получении смс-кода
                onSuccess(smsCode)
            } ?: run {
                // неудача - надо запросить consent повторно
                fail(
                    "message《$it》received, but can't be extracted using $extractor", null
                )
            }
        } ?: run {
            // Null covers a denied consent, a non-OK result and an empty message, because
            // ConsentContract maps all of them to null.
            fail("canceled by user", null)
        }
    }

    object ConsentContract : ActivityResultContract<Intent, String?>() {
        /**
         * The consent intent from the broadcast is launched unchanged.
         */
        override fun createIntent(context: Context, input: Intent): Intent = input
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            // Only RESULT_OK with a non-empty message text yields a string; anything else becomes
            // null.
            return (if (resultCode == Activity.RESULT_OK) intent else null)
                ?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.takeIf { it.isNotEmpty() }
        }
    }
}
