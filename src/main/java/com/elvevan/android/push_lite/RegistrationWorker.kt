/*
 * Registers this device's push token with the remote server as a WorkManager coroutine worker.
 * Both companion enqueue functions submit one-time work under the same unique name, optionally
 * with a single service-keyed token as input data. The worker merges any input token into the
 * saved token cache and picks the token to send, then calls the remote register API. On success it
 * stores and broadcasts a changed device address, public key and token. On failure it reports an
 * analytics exception event and broadcasts the error, may regenerate the device UUID and
 * re-enqueue itself, and may force a message sync.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.analytics.data.events.EventLevel
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.getSystemInfo
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.arch.Result as RequestResult
import com.elvevan.android.push_lite.repo.push.arch.ServerError
import com.elvevan.android.push_lite.tokens.TokenController
import com.elvevan.android.push_lite.utils.CommonUtils
import com.elvevan.android.push_lite.utils.pushAddressToJson
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class RegistrationWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var pushRepo: PushRepo

    @Inject
    lateinit var tokenController: TokenController

    @Inject
    lateinit var analyticsEventManager: EventManager

    init {
        // Fills the lateinit fields above; this must run before doWork touches any of them, or
        // property access throws.
        DaggerInjector.getOrCreateLibComponent(context).inject(this)
    }

    private fun analyticsManageSettings(deviceAddress: String) {
        analyticsEventManager.manageSettings(
            providerUid = configuration.providerUid,
            deviceUid = pushRepo.localPreferences.getDeviceUuid(),
            deviceAddress = deviceAddress,
            packageName = CommonUtils.getPackageName(context) + configuration.appPackagePostfix,
            systemInfo = getSystemInfo(context, configuration),
        )
    }

    private fun saveRegisterData(newPushToken: String) {
        pushRepo.localPreferences.setLocalPushToken(newPushToken)
        // This literal must match the one checked in verifyToSendMessageReceived, or the
        // failure-path force sync never fires.
        pushRepo.localPreferences.setLibVersion("3.11.1")
    }

    private fun transferExceptionEventUnderRegistration(
        exception: Exception,
        function: String,
        description: String = "PushServerErrorException",
        level: EventLevel = EventLevel.Error,
    ) {
        val internalCause = exception.cause
        // The event detail depends on the wrapped cause. A ServiceError adds its code, a
        // SystemError adds code and description, and anything else, such as the cause-less
        // NullPointerException from doWork, carries only the exception.
        val exceptionEvent = when (internalCause) {
            is ServerError.ServiceError -> ExceptionEvent(exception, internalCause.errorCode)
            is ServerError.SystemError -> ExceptionEvent(
                exception,
                internalCause.errorCode,
                internalCause.errorDescription
            )
            else -> ExceptionEvent(exception)
        }
        exceptionEvent.level = level
        // The mechanism always names doWork() and this class; only the function entry and the
        // description vary per call.
        exceptionEvent.mechanism = Mechanism(
            true,
            "doWork()",
            description,
            false,
            mapOf(
                "class" to "RegistrationWorker",
                "function" to function,
            )
        )

        analyticsEventManager.transferExceptionEventUnderRegistration(
            exceptionEvent,
            providerUid = configuration.providerUid,
            deviceUid = pushRepo.localPreferences.getDeviceUuid(),
            packageName = CommonUtils.getPackageName(context) + configuration.appPackagePostfix,
            systemInfo = getSystemInfo(context, configuration),
        )
    }

    private fun verifyToSendMessageReceived(newPushToken: String?): Boolean {
        // True only after a stored device address exists and the stored token and library version
        // both equal the current ones, that is, after an earlier successful registration with this
        // same token.
        return (pushRepo.localPreferences.getDeviceAddress() != null && pushRepo.localPreferences.getLocalPushToken().equals(
            newPushToken
        ) && pushRepo.localPreferences.getLibVersion().equals("3.11.1")
                )
    }

    override suspend fun doWork(): Result {
        Logger.d("Start RegistrationWorker...")

        val pushTokensCache = tokenController.loadSavedTokens()
        val currentInputDataKeys = inputData.keyValueMap.keys
        // Input from registerPolicyReplace without a token holds only ATTEMPT, so this is false.
        // For example, register(context, FCM_KEY to "abc") gives keys {"gcm"}, so it is true.
        val isInputDataForUpdateToken =currentInputDataKeys.any { setOf(FCM_KEY, HCM_KEY, RCM_KEY).contains(it) }

        // Input tokens overwrite cached entries per service, and the other services keep their
        // saved tokens.
        inputData.getString(FCM_KEY)?.let { pushTokensCache[FCM_KEY] = it }
        inputData.getString(HCM_KEY)?.let { pushTokensCache[HCM_KEY] = it }
        inputData.getString(RCM_KEY)?.let { pushTokensCache[RCM_KEY] = it }

        // Without token input, the controller supplies the current token. Otherwise the merged
        // cache is persisted and its JSON form becomes the token string sent to the server.
        val newPushToken =
            if (isInputDataForUpdateToken.not()) {
                tokenController.getPushToken(applicationContext)
            } else {
                tokenController.saveTokens(pushTokensCache)
                pushAddressToJson(pushTokensCache)
            }

        // A null token is reported and ends the work as failure without any server call.
        if (newPushToken == null) {
            transferExceptionEventUnderRegistration(
                NullPointerException("newPushToken == null"),
                "doWork()",
            )
            Logger.d("Cancel registration")
            return Result.failure()
        }

        Logger.d("Current push token: $newPushToken")

        val registrationResult = pushRepo.remoteApi.register(applicationContext, newPushToken)

        when (registrationResult) {
            is RequestResult.Success -> {

                val deviceAddress = registrationResult.value.deviceAddressWrapper.deviceAddress
                analyticsManageSettings(deviceAddress = deviceAddress)

                // The address is stored and broadcast only when it differs from the stored one, so
                // repeated registrations with an unchanged address broadcast nothing.
                if (deviceAddress != pushRepo.localPreferences.getDeviceAddress()) {
                    Logger.d("Send device address updated deviceAddress: $deviceAddress")
                    pushRepo.localPreferences.setDeviceAddress(deviceAddress)
                    PushBroadcastReceiver.sendDeviceAddressUpdated(
                        context,
                        configuration.permissionsPrefix,
                        deviceAddress
                    )
                }

                val devicePubKey = registrationResult.value.devicePubKey
                // A missing key leaves any previously stored public key in place.
                if (devicePubKey != null) {
                    pushRepo.localPreferences.setPublicKey(devicePubKey)
                }

                // The token and version are saved, and the new receiver id broadcast, only when
                // the registered token differs from the stored one.
                if (pushRepo.localPreferences.getLocalPushToken().equals(newPushToken)
                        .not()
                ) {
                    saveRegisterData(newPushToken)
                    Logger.d("Send new receiver id")
                    PushBroadcastReceiver.sendNewReceiverId(
                        context,
                        configuration.permissionsPrefix,
                        newPushToken
                    )
                }
                return Result.success()
            }
            is RequestResult.Fail -> {
                // Wrapping makes the server error exception.cause, which both the analytics event
                // and the error selection below inspect.
                val exception = Exception(registrationResult.cause)

                transferExceptionEventUnderRegistration(exception, "doWork()")

                Logger.e("Failed to complete token refresh: ${exception.message}")
                // The broadcast error is the ServiceError code, the SystemError description, or
                // else the first non-null of the message, the cause's message and toString.
                val error = when (val cause = exception.cause) {
                    is ServerError.ServiceError -> {
                        if (cause.errorCode == NEED_NEW_DEVICE_UID) {
                            Logger.d("$NEED_NEW_DEVICE_UID code received")
                            Logger.d("Generate new Uuid")
                            pushRepo.localPreferences.generateNewUuid()
                            Logger.d("Register with replace policy")

                            // The first run enqueued through register() carries no ATTEMPT, so it
                            // counts as 1. Each replacement passes attempt+1, so runs 1 to 4
                            // re-enqueue and run 5 stops, giving at most five runs in the chain.
                            val attempt = inputData.getInt(ATTEMPT_NAME, 1)

                            if (attempt < MAX_ATTEMPT) {
                                registerPolicyReplace(context, attempt + 1)
                            }
                        }
                        cause.errorCode
                    }
                    is ServerError.SystemError -> cause.errorDescription
                    else -> exception.message ?: exception.cause?.message ?: exception.toString()
                }

                // The failure broadcast is sent even when a replacement run was just enqueued.
                PushBroadcastReceiver.sendDeviceAddressUpdateFailed(
                    context,
                    configuration.permissionsPrefix,
                    error
                )


                // A device already registered with this exact token and version still gets a
                // forced message sync despite the failed refresh.
                if (verifyToSendMessageReceived(newPushToken)) {
                    Logger.d("Start force sync")
                    MessageReceiverWorker.sendForceSync(context)
                }
                // Failure rather than retry: the only re-run comes from the NEED_NEW_DEVICE_UID
                // path.
                return Result.failure()
            }
        }
    }

    companion object {
        /**
         * Upper bound on the attempt counter carried between replacement runs.
         */
        private const val MAX_ATTEMPT = 5
        private const val ATTEMPT_NAME = "ATTEMPT"


        /**
         * Clients can send tokens to the SDK for registration with this method.
         *
         * @param context - context used to get the WorkManager.
         * @param token - service key and token, passed to the worker as input data.
         * */
        fun register(
            context: Context,
            token: Pair<String, String>? = null,
        ) {
            Logger.d("Start registration")
            val data = Data.Builder()
            // doWork treats the token as an update only if its key is FCM_KEY, HCM_KEY or RCM_KEY;
            // any other key is ignored.
            if (token != null) data.putString(token.first, token.second)

            val request = OneTimeWorkRequestBuilder<RegistrationWorker>()
                .setInputData(data.build())
                .build()
            // With KEEP, if work under WORKER_NAME is already pending or running, this request and
            // its token are discarded.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORKER_NAME, ExistingWorkPolicy.KEEP, request)
        }

        fun registerPolicyReplace(
            context: Context,
            attempt: Int,
            token: Pair<String, String>? = null,
        ) {
            Logger.d("Start registration")
            val data = Data.Builder()
            // Stores the attempt counter that doWork reads back to bound the replacement chain.
            data.putInt(ATTEMPT_NAME, attempt)
            if (token != null) data.putString(token.first, token.second)
            val request =
                OneTimeWorkRequestBuilder<RegistrationWorker>().setInputData(data.build()).build()
            // REPLACE cancels any existing work under the same name in favour of this request.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORKER_NAME, ExistingWorkPolicy.REPLACE, request)
        }
        /**
         * Both enqueue functions share this name, so at most one registration chain is tracked at
         * a time.
         */
        private const val WORKER_NAME = "com.elvevan.android.push_lite.RegistrationWorker"

        /**
         * Compared against ServiceError.errorCode to trigger UUID regeneration and
         * re-registration.
         */
        const val NEED_NEW_DEVICE_UID = "NEED_NEW_DEVICE_UID"
        /**
         * These key values are used both as input-data keys and as keys of the token cache passed
         * to pushAddressToJson.
         */
        const val FCM_KEY = "gcm"
        const val RCM_KEY = "rcm"
        const val HCM_KEY = "hcm"
    }
}
