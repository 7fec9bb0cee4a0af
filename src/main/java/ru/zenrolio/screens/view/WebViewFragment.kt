/*
 * Hosts an in-app WebView that loads a page supplied by the view model and sends the user back to
 * native screens. Arguments are read in onAttach and handed to the view model. onViewCreated then
 * clears the cache and cookies, turns off automatic darkening, and installs a web client whose
 * callbacks forward URL navigation and interceptions to the view model. Each screen-data event
 * registers the expected back URL for interception and then loads the page.
 */
package ru.zenrolio.screens.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.zenrolio.ChastiChromeClient
import ru.zenrolio.ChastiWebViewClient
import ru.zenrolio.R
import ru.zenrolio.databinding.ScreenWebViewBinding
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.screens.viewmodel.WebViewViewModel
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.views.buttons.ButtonWithIconView
import ru.zenrolio.utils.WebViewDataDirectorySuffixInstaller

class WebViewFragment : FitsSystemWindowsFragment(R.layout.screen_web_view),
    BackButtonListener {

    @Inject
    lateinit var logger: PartialLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<WebViewViewModel> { viewModelFactory }
    private val binding: ScreenWebViewBinding by viewBinding(ScreenWebViewBinding::bind)
    private val chromeClient = ChastiChromeClient().apply { progress = -1 }
    /**
     * Assigned in onViewCreated before the observer that reads it is registered, so it is always
     * set when screen data arrives.
     */
    private lateinit var localWebViewClient: ChastiWebViewClient

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first because the viewModels factory lambda reads viewModelFactory
        // when viewModel is first touched on the next lines.
        AndroidSupportInjection.inject(this)
        val webViewArgs = arguments?.get(KEY_ARGUMENTS)
        // A missing argument is accepted and leaves webViewArgs null, making every navigation type
        // below null. An argument of any other class throws instead of being silently dropped.
        if (webViewArgs != null && webViewArgs !is WebViewArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.webViewArgs = webViewArgs as WebViewArgs?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WebViewDataDirectorySuffixInstaller.install(context)
        // This sets the default night mode for the whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onViewCreated(view, savedInstanceState)

        binding.progressLayout.visibility = View.VISIBLE

        binding.webView.apply {
            webChromeClient = chromeClient.apply { onConsoleError = viewModel::onConsoleError }
            // Cache and cookies are wiped every time the view is created, so each visit starts
            // without stored page data or session.
            clearCache(true)
            CookieManager.getInstance().removeAllCookies(WebViewValueCallback())
            // This check, the feature check and the Tiramisu check below each switch off automatic
            // darkening on the platform versions where that switch exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ specific WebView adjustment
                isForceDarkAllowed = false
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
            }
            settings.apply {
                javaScriptEnabled = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isAlgorithmicDarkeningAllowed = false
                }
                loadWithOverviewMode = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                allowFileAccess = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            localWebViewClient = ChastiWebViewClient(logger).apply {
                progressView = binding.progressLayout
                // Error callbacks are replaced with no-ops, so load and HTTP errors are not shown
                // by this screen.
                onReceivedError = {}
                onReceivedHttpError = {}
                // The navigation type comes from optional arguments and may be null.
                onUrlNavigation = { url ->
                    viewModel.navigationByUrlSelector.navigateByText(
                        type = viewModel.webViewArgs?.backUrlNavigation?.navigationTypeAfterIntercept,
                        webViewText = url
                    )
                }
                onUrlIntercepted = { uri ->
                    viewModel.onUrlIntercepted(url = uri)
                }
            }
            webViewClient = localWebViewClient
        }

        binding.toolbar.showLeftButton(
            data = ButtonWithIconView.Data(
                textButton = getString(R.string.back),
                styleId = R.style.ChastiButton_Orange,
                onButtonClicked = {
                    viewModel.navigationByUrlSelector.navigateByType(
                        type = viewModel.webViewArgs?.backUrlNavigation?.navigationTypeAfterIntercept,
                    )
                }
            )
        )

        // The back URL is registered before loadUrl, so a redirect to it during the first load is
        // already intercepted.
        observeEvent(viewModel.liveDataCreator) { screenData ->
            screenData.backUrl?.let { expectedBackUrl ->
                localWebViewClient.addUrlToIntercept(Uri.parse(expectedBackUrl))
            }
            binding.webView.loadUrl(screenData.url)
        }
        // Called only after observeEvent so the resulting event has an observer.
        viewModel.getScreenData()
    }

    /**
     * Always returns true, so the back press is never passed on. The selector navigation runs only
     * once the WebView has no history left.
     */
    override fun consumeBackButton(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            viewModel.navigationByUrlSelector.navigateByType(
                type = viewModel.webViewArgs?.backUrlNavigation?.navigationTypeAfterIntercept,
            )
        }
        return true
    }

    companion object {

        private const val KEY_ARGUMENTS = "arguments"
    }
}
