/*
 * Gathers push tokens from the clients registered under the keys gcm, hcm and rcm, merges them
 * with the tokens kept in local preferences and returns the merged set as JSON. getPushToken
 * drives the flow: it loads saved tokens, has getTokenMap query all clients in parallel on the IO
 * dispatcher, overlays each fetched token, saves the result and serializes it with
 * pushAddressToJson. Client failures and clients still running after the wait are written into
 * tokensStatus and reported as analytics events through TokenControllerAnalytics. When the merged
 * set serializes to nothing, an error event carrying the recorded statuses is sent and null is
 * returned.
 */
package com.elvevan.android.push_lite.tokens

import android.content.Context

import com.elvevan.android.push_lite.analytics.data.events.EventLevel
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.utils.pushAddressToJson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.selects.select

class TokenController(
    private val context: Context,
    private val configuration: Configuration,
    private val pushRepo: PushRepo,
    private val analyticsEventManager: EventManager,
) {

    /**
     * Per-client failure or timeout message keyed by client key; a later failure for the same key
     * overwrites the earlier entry.
     */
    private val tokensStatus: MutableMap<String, String> = mutableMapOf()

    /**
     * Error-level report for the case where no client yields a token; the status messages
     * collected so far go into the event extras so each client's failure reason travels with it.
     */
    private fun anySourceCantProvidePushToken(exception: Exception) {
        val exceptionEvent = ExceptionEvent(exception)
        exceptionEvent.level = EventLevel.Error
        exceptionEvent.mechanism = Mechanism(
            handled = true,
            type = "getTokenCatchingAsync()",
            description = "description",
            data = mapOf(
                "class" to "TokenController",
                "function" to "getPushToken(context: Context)"
            )
        )
        tokensStatus.forEach { (key, value) ->
            exceptionEvent.extra[key] = value
        }
        TokenControllerAnalytics.prepAnalyticsAndSend(analyticsEventManager, exceptionEvent, configuration, pushRepo, context)
    }

    /**
     * Per-client failures are reported at Warning level, because one failing client does not stop
     * the others from supplying a token.
     */
    private fun exceptionToAnalytics(
        exception: Exception,
        function: String = "getTokenCatchingAsync(context: Context)",
    ) {
        transferExceptionEventUnderRegistration(exception, function, level = EventLevel.Warning)
    }

    private fun exceptionToAnalyticsFcm(exception: Exception) {
        transferExceptionEventUnderRegistration(exception, function = "getPushToken(context: Context)")
    }

    /**
     * Resolves to the client's token, or to null when no client is configured for the key or the
     * client throws one of the two caught token exceptions; in both caught cases the reason is
     * stored in tokensStatus, reported and logged.
     */
    private fun CoroutineScope.getTokenCatchingAsync(
        key: String,
        context: Context,
    ): Deferred<String?> = async {
        try {
            return@async configuration.pushClients[key]?.getToken(context)
        } catch (e: NonCriticalTokenException) {
            // The cause's message is preferred since it usually holds the underlying client error;
            // the wrapper's own message is the fallback.
            val errorMessage = e.cause?.message ?: e.message
            val statusMessage = "Failed get token from $key: $errorMessage"
            tokensStatus[key] = statusMessage
            exceptionToAnalytics(e)
            Logger.e(statusMessage)
        } catch (e: InvalidTokenException) {
            val errorMessage = e.cause?.message ?: e.message
            val statusMessage = "Failed get token from $key: $errorMessage"
            tokensStatus[key] = statusMessage
            exceptionToAnalytics(e)
            Logger.e(statusMessage)
        }
        null
    }

    private suspend fun getTokenMap(context: Context): Map<String, String?> =
        withContext(Dispatchers.IO) {
            val deferredTokenMap = mutableMapOf<String, Deferred<String?>>()
            val timeoutMillis = 3000L
            var selectedToken: SelectedToken?
            var itr = 0

            // Start token requests for each client
            deferredTokenMap["gcm"] = getTokenCatchingAsync("gcm", context)
            deferredTokenMap["hcm"] = getTokenCatchingAsync("hcm", context)
            deferredTokenMap["rcm"] = getTokenCatchingAsync("rcm", context)

            val tokenMap = mutableMapOf<String, String>()
            // Tokens are awaited one after another in gcm, hcm, rcm order under a single 3000 ms
            // budget, so if hcm is still pending when time runs out, an already finished rcm is
            // not collected here.
            withTimeoutOrNull(timeoutMillis) {
                deferredTokenMap.forEach { (key, deferred) ->
                    deferred.await()?.let { token ->
                        tokenMap[key] = token
                    }
                }
            }

            if (tokenMap.isNotEmpty()) {
                // Must run before the cancel loop, since cancelling makes every deferred inactive
                // and the timeout reports would be lost.
                sendAnalyticsIfActive(deferredTokenMap)
                for ((_, deferred) in deferredTokenMap) {
                    deferred.cancel()
                }
            } else {
                // No token within the timeout: wait for the first finished client, up to three times
                do {
                    // Each pass takes whichever remaining client finishes first, with no time
                    // limit; this happens only when the timed wait produced no token at all.
                    itr++
                    selectedToken = select<SelectedToken?> {
                        deferredTokenMap.forEach { (key, deferred) ->
                            deferred.onAwait { value ->
                                SelectedToken(key, value)
                            }
                        }
                    }
                    if (selectedToken?.isSuccess == true) {
                        tokenMap[selectedToken.key] = selectedToken.value.orEmpty()
                    } else {
                        // Dropping the failed client keeps the next select from picking its
                        // completed deferred again. Example: gcm already returned null while hcm
                        // and rcm run; pass 1 removes gcm, pass 2 waits on hcm or rcm only.
                        val selectedDeferred = deferredTokenMap.remove(selectedToken?.key)
                        selectedDeferred?.cancel()
                    }
                } while (selectedToken?.isSuccess == false && itr < 3)

                // Clients still running once a token is found or three passes are used are
                // reported as timed out, then cancelled below.
                sendAnalyticsIfActive(deferredTokenMap, saveToMap = true)

                for ((_, deferred) in deferredTokenMap) {
                    deferred.cancel()
                }
            }

            return@withContext tokenMap
        }

    /**
     * Only deferreds still active count as timed out; completed ones already reported their own
     * failure or supplied a token.
     */
    private fun sendAnalyticsIfActive(deferredTokenMap: MutableMap<String, Deferred<String?>>, saveToMap : Boolean = false) {
        for (i in deferredTokenMap) {
            if (i.value.isActive) {
                val exception = NonCriticalTokenException("${i.key} did not provide a result before the timeout expired")
                tokensStatus[i.key] = "${i.key} did not provide a result before the timeout expired"
                exceptionToAnalytics(exception, function = "getTokenMap(context: Context)")
            }
        }
    }

    /**
     * Shared builder for client-level events; the function name ends up in the mechanism data so
     * reports show where the problem arose.
     */
    private fun transferExceptionEventUnderRegistration(
        exception: Exception,
        function: String,
        description: String = "Potential problem with PNS",
        level: EventLevel = EventLevel.Error,
    ) {
        val exceptionEvent = ExceptionEvent(exception)
        exceptionEvent.level = level
        exceptionEvent.mechanism = Mechanism(
            handled = true,
            type = "getTokenCatchingAsync()",
            description = description,
            data = mapOf(
                "class" to "TokenController",
                "function" to function
            )
        )
        TokenControllerAnalytics.prepAnalyticsAndSend(analyticsEventManager, exceptionEvent, configuration, pushRepo, context)
    }

    suspend fun getPushToken(context: Context): String? {
        val savedTokenMap = loadSavedTokens()
        val fetchedTokenMap = getTokenMap(context)

        // Fresh tokens replace saved ones per client, while clients that gave nothing keep their
        // saved value. Example: saved {gcm: A, hcm: B}, fetched {gcm: C, rcm: null} gives {gcm: C,
        // hcm: B}.
        fetchedTokenMap.forEach { (pushClientName, tokenValue) ->
            if (tokenValue != null) {
                savedTokenMap[pushClientName] = tokenValue
            }
        }

        // The merged map is persisted before the empty check, so an empty result is saved too.
        saveTokens(savedTokenMap)
        val json = pushAddressToJson(savedTokenMap)
        if (json.isEmpty() || json == "{}") {
            anySourceCantProvidePushToken(InvalidTokenException("Any source cant provide push token"))
            return null
        }
        return json
    }

    // Reads saved tokens from local preferences
    fun loadSavedTokens(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        val tokenData = pushRepo.localPreferences.getTokensData()
        // The stored field fcm is exposed under the key gcm, the same key the client lookup and
        // saveTokens use.
        tokenData?.fcm?.let { map["gcm"] = it }
        tokenData?.hcm?.let { map["hcm"] = it }
        tokenData?.rcm?.let { map["rcm"] = it }
        return map
    }

    // Saving tokens to local preferences
    fun saveTokens(map: Map<String, String>) {
        // Keys missing from the map are passed to TokensData as null.
        val tokenData = TokensData(map["gcm"], map["hcm"], map["rcm"])
        pushRepo.localPreferences.putTokensData(tokenData)
    }
}
