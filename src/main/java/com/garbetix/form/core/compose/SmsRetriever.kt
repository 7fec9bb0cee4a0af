/*
 * Runs the Play Services SMS User Consent flow from a composable. A one-time effect checks Play
 * Services and starts consent listening. Its success listener sets a state flag, and that flag
 * composes a broadcast receiver. When a retrieved-SMS broadcast reports success, its consent
 * intent is launched through an activity-result launcher. The result passes through extractSmsCode
 * and then onSmsReceived. After that first successful broadcast the flag is cleared, so the
 * receiver is no longer composed.
 */
package com.garbetix.form.core.compose

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.Logger

@Composable
fun SmsRetrieverUserConsentBroadcast(
    logger: HierarchyLogger? = null,
    extractSmsCode: (resultCode: Int, resultIntent: Intent?) -> String?,
    onSmsReceived: (smsCode: String) -> Unit
) {
    val context = LocalContext.current
    // Starts false and is set true only in the success listener, so no receiver is composed until
    // startSmsUserConsent has succeeded.
    var shouldRegisterReceiver by remember { mutableStateOf(false) }
    val smsCodeLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val smCode = extractSmsCode(result.resultCode, result.data)
            // When extractSmsCode returns null, onSmsReceived is not called.
            smCode?.let(onSmsReceived)
        }

    // Keyed on Unit, so the availability check and consent start run once per entry into
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // Passing null as the sender number lets a matching SMS from any sender trigger the
            // consent flow.
            val task = SmsRetriever.getClient(context).startSmsUserConsent(null)
            task
                .addOnSuccessListener {
                    shouldRegisterReceiver = true
                    logger?.log(message = "SmsRetriever started successfully", level = Logger.LEVEL.DEBUG)
                }
                .addOnFailureListener { e ->
                    logger?.logThrowable(throwable = e)
                }
        } else {
            logger?.log(
                message = "SmsRetriever not started: Play Services is not available",
                level = Logger.LEVEL.DEBUG
            )
        }
    }

    if (shouldRegisterReceiver) { // отправить слушателя только в том случае, если проверка на наличие Google Apis прошла успешно
        SystemBroadcastReceiver(
            SmsRetriever.SMS_RETRIEVED_ACTION,
            "com.google.android.gms.auth.api.phone.permission.SEND"
        ) { intent ->
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent.extras
                // The status extra decides what happens next: only SUCCESS carries a consent
                // intent to launch.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Status codes other than SUCCESS and TIMEOUT fall through without any action or
                // log.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // If the broadcast carries no consent intent, nothing is launched, but the
                        // flag below is still cleared.
                        consentIntent?.let(smsCodeLauncher::launch)

                        // Clearing the flag removes the receiver from composition. The launched
                        // effect does not run again, so later broadcasts are not handled here.
                        shouldRegisterReceiver = false
                    }
                    // A timeout is only logged. The flag stays true, so the receiver remains
                    // composed.
                    CommonStatusCodes.TIMEOUT -> {
                        logger?.log(message = "SmsRetriever: TIMEOUT status code received", level = Logger.LEVEL.DEBUG)
                    }
                }
            }
        }
    }
}
