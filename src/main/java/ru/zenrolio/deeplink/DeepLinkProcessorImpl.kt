/*
 * Routes a deep-link Uri to an app screen. process matches the Uri against schemes and hosts read
 * from string resources, reports a status to the optional listener and builds a target screen. The
 * first matching flag in the when wins, so a Uri with the deep-link scheme is always handled as a
 * common link. Every branch except the halvacard one ends in navigate, which shows the target now
 * or queues it behind Auth.
 */
package ru.zenrolio.deeplink

import android.content.Context
import android.net.Uri
import android.util.Base64
import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.SessionStateHolder
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.scan.api.ScanLoadingArgs

class DeepLinkProcessorImpl(
    private val context: Context,
    private val logger: PartialLogger,
    private val localizationKeyConverter: DeepLinkKeyConverter,
    private val navigationDelegate: NavigationDelegate
) : DeepLinkProcessor {

    override fun process(uri: Uri?, loginBeforeProcessing: Boolean, listener: OnDeepLinkProcessedListener?) {
        if (uri == null) {
            listener?.onDeepLinkProcessed(DeepLinkProcessStatus.NOT_PROCESSED)
            return
        }
        // Resources are read on every call and compared with ==, so matching is exact and
        // case-sensitive. A Uri without a scheme or host matches none of them.
        val deepLinkScheme = context.getString(ru.halvacard.app.plaitpayments.deeplink.R.string.deep_link_partial_payments_scheme)
        val plaitHostName = context.getString(ru.halvacard.app.plaitpayments.core.R.string.plait_host_name)
        val halvacardHostName = context.getString(ru.halvacard.app.plaitpayments.resources.R.string.halvacard_host_name)
        val sbpSchema = context.getString(ru.halvacard.app.plaitpayments.core.R.string.sbp_app_scheme)
        val sbpQrHost = context.getString(ru.halvacard.app.plaitpayments.core.R.string.sbp_qr_host)
        val sbpSubHost = context.getString(ru.halvacard.app.plaitpayments.core.R.string.sbp_sub_host)


        val isCommonExample = uri.scheme == deepLinkScheme
        val isPlaitDomain = uri.host == plaitHostName
        val isHalvacardDomain = uri.host == halvacardHostName
        val isSbpExample = uri.scheme == sbpSchema
        val isQrSbpExample = uri.host == sbpQrHost
        val isQrSbpSubExample = uri.host == sbpSubHost
        val isSupport = uri.authority == SUPPORT_AUTHORITY

        when {
            isCommonExample -> {
                logger.logTagged(TAG_DEEPLINK, "processed: '$uri'")
                // PROCESSED is sent before the host is checked, so for an unknown host the
                // listener is called twice.
                listener?.onDeepLinkProcessed(DeepLinkProcessStatus.PROCESSED)
                when (uri.host) {
                    DeepLink.InfoDesc.PATH_INFO_DESC -> {
                        // A missing parameter becomes an empty string, and a present one goes
                        // through the key converter.
                        val args = InfoDescriptionArgs(
                            title = uri.getQueryParameter(DeepLink.InfoDesc.QUERY_TITLE)?.let(localizationKeyConverter::convert).orEmpty(),
                            description = uri.getQueryParameter(DeepLink.InfoDesc.QUERY_DESC)?.let(localizationKeyConverter::convert).orEmpty(),
                            buttonLabel = uri.getQueryParameter(DeepLink.InfoDesc.QUERY_BUTTON_LABEL)?.let(localizationKeyConverter::convert).orEmpty()
                        )
                        navigate(AppScreen.InfoDescription(args), loginBeforeProcessing)
                    }
                    else -> {
                        logger.logTagged(TAG_DEEPLINK, "deeplink processed but not found: '$uri'")
                        listener?.onDeepLinkProcessed(DeepLinkProcessStatus.PROCESSED_BUT_NOT_FOUND)
                    }
                }
            }
            isPlaitDomain -> {
                // runCatching drops any failure, such as invalid base64. PROCESSED has already
                // been sent by then, so a failed link opens nothing and reports no error.
                runCatching {
                    listener?.onDeepLinkProcessed(DeepLinkProcessStatus.PROCESSED)
                    if (uri.queryParameterNames.contains("link")) {
                        // The scanned link arrives base64-encoded in the "link" query parameter
                        val encodedStr = uri.getQueryParameter("link")
                        // When getQueryParameter returns null, nothing is opened.
                        if (encodedStr != null) {
                            val decoded = Base64.decode(
                                encodedStr,
                                Base64.DEFAULT
                            )
                            val url = String(decoded, Charsets.UTF_8)
                            val args = ScanLoadingArgs(qrLink = url, isFromDeeplink = true)
                            navigate(AppScreen.ScanLoading(args), loginBeforeProcessing)
                        }
                    } else {
                        val path = uri.path.orEmpty()
                        // This is a substring check, so "/x/lk/qr/1" also matches. Any other path,
                        // including an empty one, opens the payments tab.
                        if (path.contains("/lk/qr")) {
                            handleLkQrLink(uri, loginBeforeProcessing)
                        } else {
                            navigate(AppScreen.BottomNavigation.forTab(Tab.PAYMENTS), loginBeforeProcessing)
                        }
                    }
                }
            }
            // Skips navigate and always resets the stack to Auth, queuing no screen.
            isHalvacardDomain -> {
                listener?.onDeepLinkProcessed(DeepLinkProcessStatus.PROCESSED)
                navigationDelegate.newRootScreen(AppScreen.Auth())
            }
            isQrSbpExample -> {
                handleSbpLink(uri, loginBeforeProcessing, listener)
            }
            isQrSbpSubExample -> {
                handleSbpLink(uri, loginBeforeProcessing, listener)
            }
            isSbpExample -> {
                handleSbpLink(uri, loginBeforeProcessing, listener)
            }
            isSupport -> {
                runCatching {
                    listener?.onDeepLinkProcessed(DeepLinkProcessStatus.PROCESSED)
                    navigate(AppScreen.BottomNavigation.forTab(Tab.CHAT), loginBeforeProcessing)
                }
            }
            else -> {
                logger.logTagged(TAG_DEEPLINK, "not supposed to be processed: '$uri'")
                listener?.onDeepLinkProcessed(DeepLinkProcessStatus.NOT_PROCESSED)
            }
        }
    }

    /**
     * Runs inside the plait branch's runCatching. replace swaps every occurrence of the lk-qr
     * resource text for the NSPK one, and a Uri without that text passes through unchanged.
     */
    private fun handleLkQrLink(uri: Uri, loginBeforeProcessing: Boolean) {
        val matchedLink = uri.toString()
        val partialPlaitLkQr = context.getString(ru.halvacard.app.plaitpayments.core.R.string.plait_lk_qr_url)
        val partialQrNspk = context.getString(ru.halvacard.app.plaitpayments.core.R.string.qr_nspk_url)

        val url = matchedLink.replace(partialPlaitLkQr, partialQrNspk)
        val screen = AppScreen.ScanLoading(ScanLoadingArgs(qrLink = url, isFromDeeplink = true))
        navigate(screen, loginBeforeProcessing)
    }

    /**
     * PROCESSED is sent only after the URL is built, so a failure before that point sends no
     * status.
     */
    private fun handleSbpLink(uri: Uri, loginBeforeProcessing: Boolean, listener: OnDeepLinkProcessedListener?) {
        runCatching {
            val sbpScheme = context.getString(ru.halvacard.app.plaitpayments.core.R.string.sbp_app_scheme)

            val url = if (sbpScheme == uri.scheme) {
                uri.toString().replace(sbpScheme, "https")
            } else {
                uri.toString()
            }

            listener?.onDeepLinkProcessed(DeepLinkProcessStatus.PROCESSED)
            val screen = AppScreen.ScanLoading(ScanLoadingArgs(qrLink = url, isFromDeeplink = true))
            navigate(screen, loginBeforeProcessing)
        }

    }

    /**
     * With loginBeforeProcessing, the stack is reset to Auth and the target is queued. Otherwise,
     * an active session replaces the current screen directly. An inactive session first goes back,
     * then resets to Auth and queues the target.
     */
    private fun navigate(directions: AppScreen, loginBeforeProcessing: Boolean) {
        if (loginBeforeProcessing) {
            navigationDelegate.newRootScreen(AppScreen.Auth())
            navigationDelegate.addDeepLinkToPendingQueue(directions)
        } else {
            if (SessionStateHolder.sessionActive) {
                navigationDelegate.replaceScreen(directions)
            } else {
                navigationDelegate.back()
                navigationDelegate.newRootScreen(AppScreen.Auth())
                navigationDelegate.addDeepLinkToPendingQueue(directions)
            }
        }
    }

    companion object {
        private const val TAG_DEEPLINK = "Deeplink"

        private const val SUPPORT_AUTHORITY = "SUPPORT"
    }
}
