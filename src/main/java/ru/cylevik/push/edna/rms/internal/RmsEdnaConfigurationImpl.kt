/*
 * Holds the settings for RuStore push delivery and starts the push client through its inner
 * StartupImpl. start() scans the installed-package list for a fixed package name and returns early
 * when it is absent. Otherwise it initializes RuStorePushClient with the project id and requests a
 * token. TokenCompletionListener passes that token, or null on failure, to tokenListener.
 */
package ru.cylevik.push.edna.rms.internal

import android.app.Application
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.rms.RmsEdnaConfiguration
import ru.cylevik.push.edna.rms.RmsEdnaMessage

internal data class RmsEdnaConfigurationImpl(
    override val messageFilter: CylevikPush.MessageFilter<RmsEdnaMessage>,
    override val messageListener: CylevikPush.MessageListener<RmsEdnaMessage>,
    val initOnLaunch: Boolean,
    private val application: Application,
    private val projectId: String,
    override val tokenListener: CylevikPush.TokenListener,
) : RmsEdnaConfiguration {
    /**
     * Captures the outer instance, so start() uses that configuration's application, projectId and
     * tokenListener.
     */
    inner class StartupImpl : CylevikPush.Configuration.Startup {
        override fun start() {
            // The push client is set up only when RuStore is installed
            val apps = application.packageManager.getInstalledApplications(0)
            if (apps.none { it.packageName == "ru.vk.store" }) return
            // Any exception thrown by init or getToken is captured in result instead of
            // propagating out of start().
            val result = runCatching {
                RuStorePushClient.init(
                    application = application,
                    projectId = projectId,
                    logger = DefaultLogger()
                )
                // The token arrives asynchronously after start() returns.
                RuStorePushClient.getToken().addOnCompleteListener(
                    TokenCompletionListener(tokenListener::onTokenReceived)
                )
            }
            result.exceptionOrNull()?.toString()
        }
    }

    class RmsEdnaTokenProvider

    companion object
}
