/*
 * Sets up the push client by storing the given PushConfig in the shared CommonModule, then
 * choosing a logger and analytics sinks from the shared SDK component. Each collaborator is a lazy
 * value, so it is built from ServiceModule, CoreModule or ClientModule only on first use. One
 * coroutine scope on the default dispatcher is shared by the API client, subscription,
 * availability and host-check components. The availability state handler calls
 * reportTokenAnalytics, which reads the new-token flag and the current token to decide which
 * analytics events to send. settingsLazy is internal so that TokenSyncTask can reach the settings.
 */
package ru.rustore.sdk.pushclient.client

import com.vk.push.common.DefaultLogger
import com.vk.push.common.Logger
import com.vk.push.common.analytics.AnalyticsCallback
import com.vk.push.core.analytics.AnalyticPushDeliveryMetrics
import com.vk.push.core.domain.usecase.CheckHostsAvailabilityUseCase
import com.vk.push.core.utils.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import ru.rustore.sdk.pushclient.availability.AvailabilityApi
import ru.rustore.sdk.pushclient.availability.AvailabilityConfig
import ru.rustore.sdk.pushclient.availability.AvailabilityListener
import ru.rustore.sdk.pushclient.availability.AvailabilityStateHandler
import ru.rustore.sdk.pushclient.availability.HostAvailabilityChecker
import ru.rustore.sdk.pushclient.availability.SubscriptionHandler
import ru.rustore.sdk.pushclient.common.ClientModule
import ru.rustore.sdk.pushclient.common.CommonModule
import ru.rustore.sdk.pushclient.common.CoreModule
import ru.rustore.sdk.pushclient.common.ServiceModule
import ru.rustore.sdk.pushclient.common.StateHolder
import ru.rustore.sdk.pushclient.delivery.DeliveryHandler
import ru.rustore.sdk.pushclient.domain.ApiClientUseCase
import ru.rustore.sdk.pushclient.domain.AvailabilityUseCase
import ru.rustore.sdk.pushclient.domain.DeliveryDataUseCase
import ru.rustore.sdk.pushclient.domain.GetNewTokenFlagUseCase
import ru.rustore.sdk.pushclient.domain.ResetNewTokenFlagUseCase
import ru.rustore.sdk.pushclient.domain.SendDeliveryUseCase
import ru.rustore.sdk.pushclient.domain.SubscribeUseCase
import ru.rustore.sdk.pushclient.domain.UnsubscribeUseCase

internal class PushClient2(config: PushConfig) : AvailabilityConfig, AvailabilityListener, AvailabilityApi {

    init {
        // Stores the config once, re-checking under the lock
        if (CommonModule.config != config) {
            // Locking on the CommonModule object makes the second check and the write one step, so
            // two concurrent constructions cannot interleave them; the outer check skips the lock
            // when the stored config already equals this one.
            synchronized(CommonModule) {
                if (CommonModule.config != config) {
                    CommonModule.config = config
                }
            }
        }
    }

    private val application = CommonModule.getSdkComponent().application
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this line sees
     * the config stored above; a null config or a config without a logger falls back to
     * DefaultLogger.
     */
    private val logger: Logger = CommonModule.config?.logger ?: DefaultLogger("VkpnsClientSdk")

    // In test mode analytics events are discarded
    private val analyticsCallback: AnalyticsCallback = if (CommonModule.getSdkComponent().isTestMode) {
        object : AnalyticsCallback {
            override fun onAnalyticsEvent(eventName: String, params: Map<String, String>) = Unit
        }
    } else {
        CommonModule.getSdkComponent().analyticsCallback
    }

    private val configLazy = lazy { ServiceModule.provideConfig() }
    /**
     * A null value here makes reportTokenAnalytics stop right after the notification check event,
     * so no new-token event is sent in test mode.
     */
    private val optionalAnalytics: AnalyticsCallback? = if (CommonModule.getSdkComponent().isTestMode) {
        null
    } else {
        CommonModule.getSdkComponent().optionalAnalytics
    }
    private val storageLazy = lazy { ServiceModule.provideStorage() }
    /**
     * scope is declared further down but is read only when this lambda first runs, which happens
     * after construction unless a lazy value is touched during it.
     */
    private val apiClientLazy = lazy {
        ApiClientUseCase(
            ServiceModule.clientRepository,
            ServiceModule.clientStateRepository,
            ServiceModule.provideConfig(),
            scope,
            logger
        )
    }
    private val deliveryLazy = lazy {
        DeliveryHandler(
            DeliveryDataUseCase(ServiceModule.deliveryRepository),
            SendDeliveryUseCase(ServiceModule.provideApi(), ServiceModule.provideTokenProvider(), logger),
            logger
        )
    }

    private val tokenStoreLazy = lazy { ServiceModule.tokenStore }
    private val tokenProviderLazy = lazy { ServiceModule.provideTokenProvider() }

    private val transportLazy = lazy { CoreModule.transport() }
    private val metricsLazy = lazy { GetNewTokenFlagUseCase(ServiceModule.newTokenFlagRepository) }

    private val pushTokenLazy = lazy { ResetNewTokenFlagUseCase(ServiceModule.newTokenFlagRepository) }
    internal val settingsLazy = lazy { ClientModule.settings }
    /**
     * Each HostsHandler gets its own StateHolder starting at null, which no other component here
     * shares.
     */
    private val hostsLazy = lazy { HostsHandler(ServiceModule.provideStorage(), StateHolder(null), logger) }
    private val subscriptionLazy = lazy {
        SubscriptionHandler(
            scope,
            SubscribeUseCase(ServiceModule.subscriptionRepository),
            UnsubscribeUseCase(ServiceModule.subscriptionRepository),
            logger
        )
    }
    /**
     * reportTokenAnalytics is suspending, so the handler must call this lambda from a coroutine,
     * such as one in the shared scope.
     */
    private val receiverLazy = lazy {
        AvailabilityStateHandler(
            scope,
            { reportTokenAnalytics() },
            AvailabilityUseCase(ServiceModule.availabilityRepository, CoreModule.logger),
            logger
        )
    }
    private val notificationLazy = lazy {
        HostAvailabilityChecker(scope, CheckHostsAvailabilityUseCase(ServiceModule.packagesRepository), logger)
    }

    /**
     * CoroutineScope adds a plain Job to this context, so an uncaught failure in one child
     * coroutine cancels the whole scope and every component that uses it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private var job: Job? = null

    // Always reports the notification check; reports a pending new token once and clears the flag
    private suspend fun reportTokenAnalytics() {
        val checkEvent = AnalyticPushDeliveryMetrics.CheckAppCanShowNotificationEvent
        analyticsCallback.onAnalyticsEvent(checkEvent.eventName, checkEvent.getParams(application))
        if (optionalAnalytics == null) return
        // The flag comes from newTokenFlagRepository; when it is false, the token is not read and
        // no event is sent.
        if (!metricsLazy.value.repository.preference.get()) return
        val token = tokenProviderLazy.value.getToken()
        // A null or blank token returns before the reset below, so the flag stays set and the
        // event is tried again on the next callback.
        if (token.isNullOrBlank()) return
        val tokenEvent = AnalyticPushDeliveryMetrics.ExternalAnalyticMetrics.NewPushTokenEvent
        optionalAnalytics.onAnalyticsEvent(
            tokenEvent.eventName,
            tokenEvent.getParams(tokenProviderLazy.value.getToken() ?: "")
        )
        val preference = pushTokenLazy.value.repository.preference
        // This clears the same newTokenFlagRepository flag that was read above, so each set flag
        // leads to at most one new-token event.
        preference.dataStore.setValue(preference.key, false)
    }

    companion object: AvailabilityConfig, AvailabilityListener, AvailabilityApi {
        private var instance: PushClient2? = null
    }
}
