/*
 * Backs the web-view screen. The caller assigns webViewArgs; getScreenData then emits the URL and
 * the optional back URL for the view to load. When the view reports an intercepted URL,
 * onUrlIntercepted hands it once to navigationByUrlSelector, together with the configured
 * intercept type. It then clears webViewArgs, after which both getScreenData and onUrlIntercepted
 * do nothing until the args are assigned again.
 */
package ru.zenrolio.screens.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.InterceptTypeBindCard
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.screens.model.WebViewScreenData

class WebViewViewModel(
    val navigationByUrlSelector: NavigationByUrlSelector,
    private val logger: PartialLogger,
    private val metricsWrapperProvider: MetricsWrapperProvider,
    private val dispatchers: DispatchersContainer,
    private val resourcesProvider: ResourcesProvider
) : ViewModel(), PartialLogger {

    val liveDataCreator: LiveDataCreator<WebViewScreenData> = LiveDataCreator(MutableLiveData())

    /**
     * Null makes getScreenData and onUrlIntercepted no-ops.
     */
    var webViewArgs: WebViewArgs? = null

    /**
     * Emits only when webViewArgs is set. backUrl is null when the args carry no
     * backUrlNavigation.
     */
    fun getScreenData() {
        webViewArgs?.let { args ->
            liveDataCreator.sendEvent(WebViewScreenData(url = args.url, backUrl = args.backUrlNavigation?.backUrl))
        }
    }

    fun onConsoleError(message: String) {
        logError("console: $message")
    }

    override fun logTagged(tag: String, message: String) {
        logger.logTagged(tag, message)
    }

    override fun logError(message: String) {
        logger.logError(message)
    }

    /**
     * With no backUrlNavigation nothing is navigated, yet webViewArgs is still cleared.
     */
    fun onUrlIntercepted(url: Uri) {
        webViewArgs?.run {
            backUrlNavigation?.run {
                val type = navigationTypeAfterIntercept
                if (type is InterceptTypeBindCard) {
                    // Runs on the IO dispatcher without blocking; the navigation below proceeds
                    // without waiting for it.
                    viewModelScope.launch(dispatchers.ioDispatcher) {
                        metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.flag_metrics_name_bind_card_failure_page), false)
                    }
                }
                navigationByUrlSelector.navigateByUri(url, type)
            }
        }
        // Clearing here means a repeated intercept from the same page cannot trigger navigation a
        // second time.
        webViewArgs = null
    }
}
