/*
 * Shows the web page for the link passed in the navigation arguments, in a WebView with a toolbar
 * and a progress layout. onCreate injects the feature and binds it to the fragment through
 * WebViewBinder. onNews turns ShowDialog news into a download confirmation, whose positive button
 * pushes OnDialogPositiveClick onto subject. When a page opens a file input, the chrome client
 * stores the WebView's callback, requests the image-read permission and opens a gallery chooser;
 * the activity result launcher then answers the callback. Back presses, the toolbar's navigation
 * button and resetInput all pop the navigation back stack.
 */
package ru.cylevik.chat.presentation.view.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.cylevik.chat.ObservableSourceFragment
import ru.cylevik.chat.R
import ru.cylevik.chat.core.ChatBackButtonListener
import ru.cylevik.chat.di.webview.ChatWebViewScreenComponent
import ru.cylevik.chat.di.webview.WebViewFragmentInjector
import ru.cylevik.chat.extensions.FragmentViewDelegate
import ru.cylevik.chat.extensions.showMessageDialog
import ru.cylevik.chat.permissions.Granted
import ru.cylevik.chat.permissions.asPermissionController
import ru.cylevik.chat.presentation.view.progress.ChatProgressLayout
import ru.cylevik.chat.presentation.view.webview.mvi.WebViewBinder
import ru.cylevik.chat.presentation.view.webview.mvi.WebViewFeature
import ru.cylevik.chat.presentation.view.webview.mvi.WebViewUiEvent
import ru.cylevik.chat.utils.ChatUtils

class WebViewFragment : ObservableSourceFragment<WebViewUiEvent>(0),
    ChatBackButtonListener {

    /**
     * Pending callback from a page's file input. WebView expects it to be answered once, with
     * results or null, so every path below clears it after answering.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var chromeClient: WebChromeClient? = null

    private lateinit var screenComponent: ChatWebViewScreenComponent

    @Inject
    lateinit var feature: WebViewFeature

    private var toolbar: Toolbar by FragmentViewDelegate<Toolbar>()
    private var webView: WebView by FragmentViewDelegate<WebView>()
    private var progress: ChatProgressLayout by FragmentViewDelegate<ChatProgressLayout>()
    private val navArgsLazy: NavArgsLazy<WebViewFragmentArgs> = navArgs()
    private val disposables = CompositeDisposable()
    private val permissionController = asPermissionController()

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            // A cancelled or failed pick still answers with null, so the page's file input is
            // released.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return@registerForActivityResult
        }

        // The returned intent is passed on only when it carries a URI; otherwise parseResult gets
        // null.
        val data = result.data.takeIf { result.data?.data != null }
        val results = WebChromeClient
            .FileChooserParams
            .parseResult(result.resultCode, data)
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * Always consumes the back press by popping this screen off the navigation stack.
     */
    override fun consumeBackButton(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun resetInput() {
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before WebViewBinder is built, because the binder receives the
        // injected feature.
        screenComponent = WebViewFragmentInjector
            .createWebViewComponent(requireContext()).also {
                it.inject(this)
            }
        WebViewBinder(this, feature).setup(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.chat_fragment_webview, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.chat_webview_toolbar)
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        progress = view.findViewById(R.id.chat_webview_progress)

        // The progress layout shows until the first page starts loading, when onPageStarted hides
        // it.
        progress.visibility = View.VISIBLE

        chromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                // Replaces any earlier stored callback with the one for this request.
                this@WebViewFragment.filePathCallback = filePathCallback
                // The permission request suspends in the lifecycle scope; any state other than
                // Granted answers the callback with null.
                lifecycleScope.launch {
                    val permissionState = permissionController.requestPermission(ChatUtils.readImagesPermission)
                    if (permissionState is Granted) {
                        openGallery()
                    } else {
                        this@WebViewFragment.filePathCallback?.onReceiveValue(null)
                        this@WebViewFragment.filePathCallback = null
                    }
                }
                // Returning true tells WebView that this fragment handles the chooser and will
                // answer the callback.
                return true
            }
        }

        webView = view.findViewById(R.id.chat_webview)

        webView.webChromeClient = chromeClient
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progress.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Every navigation loads in this same WebView instead of being handed to another
                // app.
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        // File downloads started by pages go to WebViewDownloadListener, which gets this fragment.
        webView.setDownloadListener(
            WebViewDownloadListener(
                fragment = this
            )
        )

        webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            allowFileAccess = false
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        // navArgs reads the fragment arguments through WebViewFragmentArgs.fromBundle, which
        // throws if link is missing or null.
        val link = navArgsLazy.value.link
        webView.loadUrl(link)
    }

    /**
     * Opens a confirmation dialog naming the file guessed from the URL, content disposition and
     * MIME type. Only the positive button emits an event, which carries the same download data.
     */
    fun onNews(news: WebViewFeature.News) {
        when (news) {
            is WebViewFeature.News.ShowDialog -> {
                val context = requireContext()
                val resources = context.resources
                context.showMessageDialog(
                    message = resources.getString(
                        R.string.chat_download_dialog_message,
                        URLUtil.guessFileName(
                            news.data.url,
                            news.data.contentDisposition,
                            news.data.mimetype
                        )
                    ),
                    positiveButtonText = resources.getString(R.string.chat_download_dialog_positive_button_text),
                    negativeButtonText = resources.getString(R.string.chat_file_dialog_negative_button_text),
                    doOnPositive = {
                        subject.onNext(
                            WebViewUiEvent.OnDialogPositiveClick(
                                url = news.data.url,
                                mimetype = news.data.mimetype,
                                contentDisposition = news.data.contentDisposition,
                                userAgent = news.data.userAgent,
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Asks for any image through ACTION_GET_CONTENT in a chooser; the result goes to
     * filePickerLauncher, which answers the stored callback.
     */
    private fun openGallery() {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        val chooser = Intent.createChooser(pickIntent, getString(R.string.chat_gallery_picker_chooser_title))
        filePickerLauncher.launch(chooser)
    }
}
