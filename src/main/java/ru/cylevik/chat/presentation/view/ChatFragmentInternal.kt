/*
 * Runs the chat screen. User actions on the message bar, list, search menu, banners and activity
 * results become UIEvent values pushed through subject. Each ViewModel that reaches accept goes to
 * modelWatcher, which runs a block only for fields that differ from the previous model. One-off
 * ChatNews values reaching onNews drive navigation, sharing, dialogs, audio and the error view.
 * Injection and androidBindings.setup run in onCreate before anything else. The view bindings
 * exist from onViewCreated until onDestroyView sets them to null, so view updates go through
 * binding?. The time-change receiver registered in onCreate is released in onDestroy.
 */
package ru.cylevik.chat.presentation.view

import ru.cylevik.chat.permissions.Granted
import ru.cylevik.chat.presentation.model.rows.ChatRow
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.badoo.mvicore.modelWatcher
import com.bumptech.glide.Glide
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import ru.cylevik.chat.ChatFragmentBindings
import ru.cylevik.chat.ObservableSourceFragment
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.view.camera.ChatSelfieActivity
import ru.cylevik.chat.presentation.model.AuxiliaryItemRow
import ru.cylevik.chat.contentChooser.PdfFileChooser
import ru.cylevik.chat.data.model.AttachmentSource
import ru.cylevik.chat.data.model.form.ChatFormResultData
import ru.cylevik.chat.data.remote.form.ChatFormStorage
import ru.cylevik.chat.data.remote.socket.FormStatus
import ru.cylevik.chat.databinding.ChatInfoBlockBannerBinding
import ru.cylevik.chat.databinding.ChatItemInfoBannerBinding
import ru.cylevik.chat.databinding.ChatScreenBinding
import ru.cylevik.chat.databinding.ChatViewErrorBinding
import ru.cylevik.chat.di.ChatFragmentInjector
import ru.cylevik.chat.di.ChatScreenComponent
import ru.cylevik.chat.domain.feature.ChatNews
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.domain.feature.ViewModel
import ru.cylevik.chat.extensions.BitmapExtensions
import ru.cylevik.chat.extensions.doOnApplyWindowInsets
import ru.cylevik.chat.extensions.getPathFromUri
import ru.cylevik.chat.extensions.hideKeyboard
import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.extensions.navigateIfActionExists
import ru.cylevik.chat.extensions.navigateWithDirections
import ru.cylevik.chat.extensions.openLink
import ru.cylevik.chat.extensions.setVisible
import ru.cylevik.chat.extensions.showMessageDialog
import ru.cylevik.chat.permissions.asPermissionController
import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.rows.ChatWelcomeGroup
import ru.cylevik.chat.presentation.util.ReplySwipeController
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter
import ru.cylevik.chat.presentation.view.dialog.ChatPhotoArguments
import ru.cylevik.chat.utils.SearchStatus
import ru.cylevik.chat.utils.SearchType
import ru.cylevik.chat.utils.TimeChangeConfigurationReceiver
import ru.cylevik.chat.voiceAssistant.SpeechPlayer
import ru.cylevik.pdf.PdfSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Plays three roles: an ObservableSourceFragment that emits UIEvent through subject, a Consumer
 * that takes ViewModel through accept, and the refresh listener that onViewCreated attaches to
 * swipeRefresh.
 */
class ChatFragmentInternal :
    ObservableSourceFragment<UIEvent>(R.layout.chat_screen),
    Consumer<ViewModel>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Интеграция с Android. Забиндить можно что угодно. ViewModel, News, Permissions итд
     */
    lateinit var androidBindings: ChatFragmentBindings

    /**
     * Shared holder for forms: ShowForm stores the form here before navigating, and onResume reads
     * the result from it and clears it.
     */
    lateinit var formStorage: ChatFormStorage
    /**
     * Registered on the activity in onCreate for time zone and clock changes and unregistered in
     * onDestroy, so the two calls must stay paired.
     */
    lateinit var timeChangeConfigurationReceiver: TimeChangeConfigurationReceiver
    /**
     * Set in onViewCreated and nulled in onDestroyView. Callbacks that can fire without a view
     * read it through ?. and then do nothing.
     */
    internal var binding: ChatScreenBinding? = null
    /**
     * Created from chatInfoBannerStub the first time the info banner must show. It is null before
     * that and again after onDestroyView.
     */
    internal var infoBannerBinding: ChatItemInfoBannerBinding? = null
    /**
     * Created from chatBlockBannerStub the first time the blocking banner must show, and nulled
     * with the other bindings in onDestroyView.
     */
    internal var blockBannerBinding: ChatInfoBlockBannerBinding? = null
    /**
     * Created from chatErrorStub on the first DisplayError. Its null container tells onNews that
     * the stub has not been inflated yet for the current view.
     */
    internal var errorBinding: ChatViewErrorBinding? = null

    /**
     * Feeds horizontalList with either a single quote or the rows from horizontalListState. It is
     * created in onViewCreated, so the watchers that use it need the view to exist first.
     */
    internal lateinit var horizontalAdapter: ChatHorizontalAdapter
    /**
     * Set up in onCreate with a result handler and a cancel callback that sends
     * ExternalChooserResultReceived.
     */
    lateinit var pdfFileChooser: PdfFileChooser

    /**
     * Built by ChatFragmentInjector in onCreate, where it also injects the lateinit dependencies
     * of this fragment.
     */
    internal lateinit var screenComponent: ChatScreenComponent

    /**
     * Path of the camera output file. photoLauncher and onActivityResult read it back, rotate the
     * image by EXIF and send the path as a Camera upload. When it is null, no file is processed.
     */
    internal var cameraImagePath: String? = null
    /**
     * True until the first onStart, so AttachView carries presetText only once.
     * onSaveInstanceState always stores false, and onViewStateRestored reads that value back, so a
     * recreated fragment does not send the preset text again.
     */
    internal var firstLaunch = true

    /**
     * Set in onCreateMenu. It stays null while the host activity has not built the menu, and the
     * ?. calls then skip search updates.
     */
    internal var searchMenuItem: MenuItem? = null
    internal var searchView: SearchView? = null
    /**
     * Set when the form screen reports through FORM_FRAGMENT_RESULT. onResume uses it to tell a
     * closed form from a completed one, then resets it.
     */
    internal var formResultPending: Boolean = false

    /**
     * Last result of the searchVisibilityState watcher. It is kept so onCreateMenu can apply it
     * when the menu is built after that model already arrived.
     */
    internal var searchVisible: Boolean = false

    internal val navArgs by navArgs<ChatFragmentInternalArgs>()
    /**
     * Plays the audio files delivered by ChatNews.PlayAudio.
     */
    internal val speechPlayer = SpeechPlayer()
    /**
     * Used by the CheckGeolocation branch, which awaits the permission answer inside a coroutine.
     */
    internal val permissionController = asPermissionController()

    /**
     * Created in onViewCreated. The messagesState and history watchers write into its rows
     * directly.
     */
    internal lateinit var adapter: ChatAdapter
    /**
     * Created in onViewCreated with a reversed layout. The bottom-of-list checks and the scrolls
     * to position 0 rely on that orientation.
     */
    internal lateinit var layoutManager: LinearLayoutManager

    /**
     * Перерендер, на основе моделей
     */
    internal val modelWatcher = modelWatcher<ViewModel> {
        // Each watch block runs when its field differs from the previous model, and for every
        // field after modelWatcher.clear(). The one-line blocks copy the value into a view, and
        // those views are skipped while binding is null.
        watch(ViewModel::isRefreshing) { binding?.swipeRefresh?.isRefreshing = it }
        watch(ViewModel::actionsEnabled) { binding?.messageBar?.isActionsEnabled = it }
        watch(ViewModel::isSendButtonEnabled) { this@ChatFragmentInternal.setSendButtonEnabled(it) }
        watch(ViewModel::subtitle) { this@ChatFragmentInternal.setSubtitle(it) }
        // A new handler object is built for every change and invoked at once with the flag.
        watch(ViewModel::connectLabelVisible) { ConnectLabelVisibilityHandler(this@ChatFragmentInternal)(it) }
        watch(ViewModel::unreadCount) { binding?.scrollDownButton?.count = it }
        watch(ViewModel::isVoiceEnabled) { binding?.messageBar?.isVoiceEnabled = it }
        watch(ViewModel::isVoiceMode) { binding?.messageBar?.isVoiceMode = it }
        watch(ViewModel::isVoiceRecording) { binding?.messageBar?.setIsRecording(it) }
        watch(ViewModel::searchedMessages) { this@ChatFragmentInternal.setSearchedMessages(it) }
        watch(ViewModel::messageIdsToRemove) { SetMessageIdsToRemoveFunction(this@ChatFragmentInternal)(it) }

        // Each change replaces the whole list. position is the model's scroll target, which may be
        // null.
        watch(ViewModel::messagesState) { (newRows, position) ->
            adapter.rows.run {
                // Replacing the rows and calling notifyDataSetChanged redraws every row, so no
                // insert or remove animations run for these updates.
                clear()
                addAll(newRows)
                adapter.notifyDataSetChanged()
            }

            // With the reversed layout, position 0 is the bottom row. If the user was at the
            // bottom (first fully visible index 0 or 1) and the model gives no target, the list
            // snaps to the bottom. At index 5 it stays where the user scrolled.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 1 && position == null) {
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        }

        // The watched value is what FocusedSearchedMessagePositionProperty returns for the model,
        // cast to Int?, so a null position also reaches the scroll function.
        watch({ FocusedSearchedMessagePositionProperty.get(it) as Int? }) {
            ScrollToFocusedSearchedMessageFunction(this@ChatFragmentInternal)(it)
        }

        // The progress view is visible exactly when showTopState is false.
        watch(ViewModel::showTopState) { show ->
            binding?.progressView?.setVisible(!show)
        }

        watch(ViewModel::showBottomBlockBanner) { (show, title, description) ->
            fun initSecondBanner(show: Boolean) {
                // The stub is inflated at most once per view. Without a screen binding nothing is
                // inflated, and the lines after it find blockBannerBinding null and do nothing.
                if (show) {
                    binding?.let { binding ->
                        if (blockBannerBinding == null) {
                            blockBannerBinding =
                                ChatInfoBlockBannerBinding.bind(binding.chatBlockBannerStub.inflate())
                        }
                    }
                    blockBannerBinding?.secondBanner?.isVisible = true
                    blockBannerBinding?.secondBanner?.let { banner ->
                        banner.cardTitle.text = title
                        banner.cardDescription.text = description
                        // Showing the blocking banner hides blockGroup. The hide path below does
                        // not make blockGroup visible again.
                        binding?.blockGroup?.isVisible = false
                    }
                } else {
                    blockBannerBinding?.secondBanner?.isVisible = false
                }
            }

            // Информационный баннер скрывается перед показом или скрытием блокирующего
            infoBannerBinding?.secondBanner?.isVisible = false

            initSecondBanner(show)
        }

        // Same lazy inflation as the blocking banner, but the info banner can be closed by the
        // user and gives way to the blocking banner.
        watch(ViewModel::showBottomInfoBanner) { (show, title, description) ->
            fun initSecondBanner(show: Boolean) {
                if (show) {
                    if (infoBannerBinding == null) {
                        binding?.let { binding ->
                            infoBannerBinding =
                                ChatItemInfoBannerBinding.bind(binding.chatInfoBannerStub.inflate()).apply {
                                    // The close listener is attached once, when the stub is
                                    // inflated, and turns a close tap into CloseInfoBannerClicked.
                                    secondBanner.onCloseBannerListener = {
                                        subject.onNext(UIEvent.CloseInfoBannerClicked)
                                    }
                                }
                        }
                    }
                    infoBannerBinding?.secondBanner?.isVisible = true
                    infoBannerBinding?.secondBanner?.let { banner ->
                        banner.cardTitle.text = title
                        banner.cardDescription.text = description
                    }
                } else {
                    infoBannerBinding?.secondBanner?.isVisible = false
                }
            }

            // The info banner shows only when the model asks for it and the blocking banner is not
            // visible. For example, show=true while the blocking banner is up still calls
            // initSecondBanner(false).
            val isSecondBannerVisible = blockBannerBinding?.secondBanner?.isVisible == true
            if (show && !isSecondBannerVisible) {
                initSecondBanner(true)
            } else {
                initSecondBanner(false)
            }
        }

        // A quote takes priority: with a quote the list holds only that quote. Without one it
        // holds the rows. When both are absent the list is emptied and hidden.
        watch(ViewModel::horizontalListState) { (quote, rows) ->
            if (quote != null) {
                updateHorizontalList(listOf(quote))
            } else if (rows.isNotEmpty()) {
                updateHorizontalList(rows)
            } else {
                horizontalAdapter.items.clear()
                horizontalAdapter.notifyDataSetChanged()
                binding?.horizontalList?.isVisible = false
                // Hiding the list can leave the bottom bar empty, so its visibility is recomputed.
                updateBottomBarVisibility()
            }
        }

        // Search input is disabled when there are no messages or a history load is in progress.
        // Otherwise it is enabled only while the search action view is expanded.
        watch(ViewModel::shouldShowMessage) { (historyData, isHistoryLoad) ->
            if (historyData.messageCount == 0 || (isHistoryLoad && historyData.isLoad)) {
                setEnabledRecursively(searchView, false)
            } else {
                setEnabledRecursively(
                    searchView,
                    searchMenuItem?.isActionViewExpanded == true
                )
            }
        }

        // The search icon shows only when isShowing is false, actions are enabled, there is at
        // least one message and search is enabled. For example, messages=0 hides it whatever the
        // other flags are.
        watch(ViewModel::searchVisibilityState) { state ->
            val search = !state.isShowing && state.actionsEnabled && state.messages != 0 && state.isSearchEnabled
            searchVisible = search
            searchMenuItem?.setVisible(search)
        }

        // An empty history after the first load gets a welcome row at index 0. Any other history
        // removes that row by its fixed id "Welcome".
        watch(ViewModel::history) { (rows, isFirstLoad) ->
            if (rows.isEmpty() && !isFirstLoad) {
                val welcome = ChatWelcomeGroup(
                    id = "Welcome"
                )
                adapter.rows.run {
                    add(0, welcome)
                    adapter.notifyItemInserted(0)
                    // The row that was first is now at index 1 and is rebound as well. The check
                    // skips this when the list held no rows before the insert.
                    if (size >= 2) {
                        adapter.notifyItemChanged(1)
                    }
                }
            } else {
                adapter.removeRowById("Welcome")
            }
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. Result codes other than OK and CANCELED are dropped without any
     * event.
     */
    internal val attachmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode !in listOf<Int>(
                Activity.RESULT_OK,
                Activity.RESULT_CANCELED
            )
        ) return@registerForActivityResult

        // On cancel the upload event carries a null path. On OK the returned content Uri becomes a
        // file path through getPathFromUri, and a missing Uri also gives null.
        val pathToFile =
            if (result.resultCode != Activity.RESULT_OK) null
            else result.data?.data?.let { getPathFromUri(requireContext(), it) }
        // ExternalChooserResultReceived always follows the upload event, in both the OK and the
        // cancel case.
        subject.onNext(UIEvent.UploadFile(pathToFile, AttachmentSource.Gallery))
        subject.onNext(UIEvent.ExternalChooserResultReceived)
    }

    /**
     * Handles the camera result. The file at cameraImagePath is rewritten so its pixels match its
     * EXIF orientation, and then the path is sent as a Camera attachment.
     */
    internal val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode !in listOf(
                    Activity.RESULT_OK,
                    Activity.RESULT_CANCELED
                )
            ) return@registerForActivityResult

            // Nothing is rewritten when the path is null or empty, but the upload event below is
            // still sent.
            cameraImagePath?.let { filePath ->
                requireContext().let { context ->
                    if (filePath.isNotEmpty()) {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(filePath, options)

                        // decodeFile returns null when the file cannot be decoded, for example
                        // when nothing was written. The file is then left as it is.
                        val rawBitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options())

                        val result = rawBitmap?.let {
                            BitmapExtensions.rotateBitmapByExif(
                                rawBitmap,
                                context,
                                Uri.fromFile(File(filePath)),
                                null,
                                false
                            )
                        }

                        if (result != null) {
                            val stream = ByteArrayOutputStream()
                            // The rotated image is encoded as JPEG at quality 100 into memory and
                            // written over the original file, so the path sent below stays the
                            // same.
                            result.compress(Bitmap.CompressFormat.JPEG, 100, stream)

                            val fos = FileOutputStream(File(filePath))

                            fos.write(stream.toByteArray())
                            fos.close()
                        }
                    }
                }
            }
            // The same path is sent for both OK and CANCELED.
            val pathToFile = cameraImagePath
            subject.onNext(UIEvent.UploadFile(pathToFile, AttachmentSource.Camera))
            subject.onNext(UIEvent.ExternalChooserResultReceived)
        }

    /** Results of the selfie confirm screen (type 0) and of the gallery picker (type 1). */
    internal val selfieLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatActivityResultCallback(this, 0))
    /**
     * Both launchers use ChatActivityResultCallback and differ only in the number passed with this
     * fragment.
     */
    internal val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatActivityResultCallback(this, 1))

    /**
     * Pushes a UIEvent into subject. Code that holds this fragment uses it to emit events without
     * reaching into subject.
     */
    internal fun dispatchUiEvent(event: UIEvent) {
        subject.onNext(event)
    }

    /**
     * Sets isEnabled on the view and on each descendant, depth first. Any EditText found also
     * takes focus, hides the keyboard when it later loses focus, and asks for the soft keyboard in
     * a posted runnable. This happens when disabling as well as when enabling. A null view does
     * nothing.
     */
    private fun setEnabledRecursively(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
        (view as? EditText)?.let { editText ->
            editText.requestFocus()
            // This replaces any earlier focus listener on the field, so the keyboard hides
            // whenever focus leaves it.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) hideKeyboard()
            }
            editText.post {
                val inputMethodManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                setEnabledRecursively(view.getChildAt(i), enabled)
            }
        }
    }

    /**
     * The list is shown only when it has items and the message bar is visible. While search hides
     * the message bar, the list stays hidden too.
     */
    private fun updateHorizontalList(list: List<AuxiliaryItemRow>) {
        val isBottomBarVisible =
            list.isNotEmpty() && binding?.messageBar?.isVisible == true
        binding?.horizontalList?.setVisible(isBottomBarVisible)

        // The adapter is refilled and scrolled to its start only when its items differ, by
        // equality, from the new list. The same rows arriving again cause no redraw.
        if (horizontalAdapter.items != list) {
            horizontalAdapter.let {
                it.items.clear()
                it.items.addAll(list)
                it.notifyDataSetChanged()

                binding?.horizontalList?.scrollToPosition(0)
            }
        }

        updateBottomBarVisibility()
    }

    /**
     * Handles one-off news. Each branch changes a view, navigates, starts an outside activity, or
     * answers with a UIEvent through subject. The class name of each news is logged first.
     */
    fun onNews(news: ChatNews) {
        logChat("ChatFragmentInternal::onNews, event: ${news::class.java.simpleName}")
        when (news) {
            is ChatNews.MessageDialogShown -> {
                news.messages?.let { message ->
                    findNavController().navigateWithDirections(
                        ChatFragmentInternalDirections.actionChatFragmentToChatContextMenuDialog(
                            ChatContextMenuDialogArguments(
                                message
                            )
                        )
                    )
                }
            }
            is ChatNews.ScrollToMessage -> {
                val positionToScroll = news.position
                // The scroll runs 50 ms later on the main thread rather than at once.
                // layoutManager must still be set when it runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    layoutManager.scrollToPositionWithOffset(positionToScroll, 0)
                }, 50)
            }
            is ChatNews.MessageHasBeenSentByUser -> {
                binding?.messageBar?.clearInputField()
            }
            is ChatNews.OpenLink -> {
                val url = news.url
                logEvent("chat", "openingLink: $url")
                // A null url is only logged. openLink receives a lambda that sends
                // ExternalChooserResultReceived.
                if (url != null) {
                    context?.let { context ->
                        context.openLink(url) {
                            subject.onNext(
                                UIEvent.ExternalChooserResultReceived
                            )
                        }
                    }
                }
            }
            is ChatNews.CheckGeolocation -> {
                val quickReplyRow = news.quickReplyRow
                // The request suspends inside lifecycleScope, so it is cancelled if the fragment
                // is destroyed first. Only a Granted answer counts. Any other answer sends the
                // not-granted event with the same quick reply row.
                lifecycleScope.launch {
                    val granted =
                        permissionController.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION) is Granted
                    dispatchUiEvent(
                        if (granted) UIEvent.GeolocationPermissionGranted(quickReplyRow)
                        else UIEvent.GeolocationPermissionNotGranted(quickReplyRow)
                    )
                }
            }
            is ChatNews.DisplayPhoto -> {
                findNavController().navigateWithDirections(
                    ChatFragmentInternalDirections.actionChatFragmentToChatPhotoViewDialog(
                        ChatPhotoArguments(
                            imageUrl = news.imageUrl,
                            token = news.token
                        )
                    )
                )
            }
            is ChatNews.ShareText -> {
                val shareText = news.text
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }

                // The shared text is also used as the chooser title.
                val shareIntent = Intent.createChooser(sendIntent, shareText)
                startActivity(shareIntent)
            }
            is ChatNews.ShareImageFile -> {
                val imageFile = news.imageFile
                if (imageFile != null) {
                    // Nothing is shared without an attached activity. getUriForFile builds a
                    // content Uri from the chat_authority string formatted with the package name,
                    // and throws if the file is outside the paths configured for that authority.
                    activity?.let { activity ->
                        val uri = FileProvider.getUriForFile(
                            activity,
                            activity.getString(R.string.chat_authority, activity.packageName),
                            imageFile
                        )
                        val shareTitle = getString(R.string.chat_title_share_image)
                        val sendIntent = Intent(Intent.ACTION_SEND).setType("image/*")
                            .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, "")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        val shareIntent =
                            Intent.createChooser(sendIntent, shareTitle)
                        // The read grant is set on both the inner intent and the chooser, so the
                        // app the user picks can open the content Uri.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(shareIntent)
                    }
                }
            }
            is ChatNews.DisplayError -> {
                // The retry listener is attached only when the stub is first inflated for the
                // current view.
                if (errorBinding?.container == null) {
                    binding?.let {
                        val view = it.chatErrorStub.inflate()
                        errorBinding = ChatViewErrorBinding.bind(view)

                        errorBinding?.retryButton?.setOnClickListener {
                            subject.onNext(UIEvent.RetryClicked)
                        }
                    }
                }
                errorBinding?.container?.isVisible = true
                // A null title or message keeps the text already shown. The retry button is
                // visible only for cancelable errors.
                news.title?.let { errorBinding?.titleView?.text = it }
                news.message?.let { errorBinding?.descriptionView?.text = it }
                errorBinding?.retryButton?.setVisible(news.cancelable)
            }
            is ChatNews.HideError -> {
                errorBinding?.container?.isVisible = false
            }

            is ChatNews.ShowToast -> {
                Toast.makeText(context, news.text, Toast.LENGTH_LONG).show()
            }

            is ChatNews.SendAttachment -> {
                // The upload and the caption must both be non-null, otherwise nothing is sent.
                news.upload?.let { upload ->
                    news.caption?.let { message ->
                        subject.onNext(UIEvent.SendAttachmentMessage(message, upload))
                    }
                }
            }

            is ChatNews.ViewFile -> {
                val title = news.title

                // The PDF screen receives the title, an export flag set to true, and a PdfSource
                // built from the file path. These go to navigateIfActionExists with the
                // chatPdfPlayerFragment id.
                val bundle = Bundle().apply {
                    putString("arg_pdf_screen_title", title)
                    putBoolean("arg_is_pdf_exportable", true)
                    putParcelable(
                        "arg_pdf_source",
                        PdfSource(File(news.filePath))
                    )
                }

                findNavController().navigateIfActionExists(
                    R.id.chatPdfPlayerFragment,
                    bundle
                )
            }

            is ChatNews.PlaySynthesizedAudio -> {
                // The text is not spoken here. It goes back to the feature as
                // TextToSpeechReceived, and null text sends nothing.
                news.text?.apply {
                    logChat("ChatNews.PlaySynthesizedAudio: will now synthesize text '$this'")
                    subject.onNext(UIEvent.TextToSpeechReceived(this))
                }
            }
            is ChatNews.PlayAudio -> {
                news.audioFile.run {
                    logChat("ChatNews.PlaySynthesizedAudio: will now play audiofile with path '${this.absolutePath}'")
                    speechPlayer.play(absolutePath)
                }
            }
            is ChatNews.ShowForm -> {
                // The result listener only sets formResultPending. The actual result is read from
                // formStorage in onResume, after the user returns from the form screen.
                formStorage.setForm(news.form)
                setFragmentResultListener("FORM_FRAGMENT_RESULT") { _, _ ->
                    formResultPending = true
                }
                findNavController().navigateIfActionExists(actionId = R.id.chatFormFragment)
            }

            is ChatNews.ShowErrorDialog -> {
                // A null message is shown as an empty string, and the dialog's callback does
                // nothing.
                requireContext().showMessageDialog(news.message.orEmpty()) {}
            }
            is ChatNews.ChangeSearchArrowIcon -> {
                // Only the button named by type changes: it becomes clickable when the status is
                // ACTIVE and unclickable otherwise. Other types change no button.
                val searchArrowStatus = news.searchStatus
                when (news.type) {
                    SearchType.UP -> {
                        binding?.searchResultBar?.setButtonUpClickable(searchArrowStatus == SearchStatus.ACTIVE)
                    }
                    SearchType.DOWN -> {
                        binding?.searchResultBar?.setButtonDownClickable(searchArrowStatus == SearchStatus.ACTIVE)
                    }
                    else -> Unit
                }
                // downIconRes carries the match total and upIconRes a position among the matches.
                // R.string.search gets total - upIconRes + 1 and total, so total 5 with upIconRes
                // 2 formats 4 and 5. A total of zero shows no_results and sends QueryTextEmpty.
                val total = news.downIconRes
                if (total == 0) {
                    binding?.searchResultBar?.setText(R.string.no_results)
                    subject.onNext(UIEvent.QueryTextEmpty)
                } else {
                    binding?.searchResultBar?.setText(
                        getString(
                            R.string.search,
                            (total - news.upIconRes + 1),
                            total
                        )
                    )
                }
            }
            is ChatNews.HideKeyboard -> if (news.hidden == true) {
                // Runs only when hidden is exactly true. A null or false value does nothing.
                binding?.messageBar?.clearInputField()
                this.hideKeyboard()
            }
        }
    }

    /**
     * The bottom bar shows when the horizontal list is visible and has items, or when the search
     * result bar is visible (&& binds tighter than ||). Call it after any change to either of
     * these.
     */
    fun updateBottomBarVisibility() {
        val isBottomBarVisible =
            binding?.horizontalList?.isVisible == true && horizontalAdapter.items.isNotEmpty() || binding?.searchResultBar?.isVisible == true
        binding?.bottomBar?.setVisible(isBottomBarVisible)
    }

    /**
     * The callback restarts the animation whenever it ends, which gives an endless loop. The
     * restart is posted through connectLabelIcon. Once binding is null after onDestroyView, nothing is
     * posted and the loop stops.
     */
    private fun initConnectStateView(animation: Animatable) =
        object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                binding?.connectLabelIcon?.post { animation.start() }
            }
        }

    /**
     * Handles results that arrive by request code. REQUEST_TAKE_PHOTO gets the same EXIF rotation
     * and rewrite as photoLauncher. REQUEST_GET_IMAGE turns the returned Uri into a path. Any
     * other request code, and any result code other than OK or CANCELED, returns without an event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!listOf(
                Activity.RESULT_OK,
                Activity.RESULT_CANCELED
            ).contains(resultCode)
        ) return
        val pathToFile = when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                cameraImagePath?.let { filePath ->
                    requireContext().let { context ->
                        if (filePath.isNotEmpty()) {
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(filePath, options)

                            val rawBitmap =
                                BitmapFactory.decodeFile(filePath, BitmapFactory.Options())

                            val result = rawBitmap?.let {
                                BitmapExtensions.rotateBitmapByExif(
                                    rawBitmap,
                                    context,
                                    Uri.fromFile(File(filePath)),
                                    null,
                                    false
                                )
                            }

                            if (result != null) {
                                val stream = ByteArrayOutputStream()
                                result.compress(Bitmap.CompressFormat.JPEG, 100, stream)

                                val fos = FileOutputStream(File(filePath))

                                fos.write(stream.toByteArray())
                                fos.close()
                            }
                        }
                    }
                }

                cameraImagePath
            }
            REQUEST_GET_IMAGE -> data?.data?.let { getPathFromUri(requireContext(), it) }
            else -> return
        }

        // Only REQUEST_TAKE_PHOTO is tagged Camera. Every other code that gets this far is tagged
        // Gallery.
        val source = when (requestCode) {
            REQUEST_TAKE_PHOTO -> AttachmentSource.Camera
            else -> AttachmentSource.Gallery
        }

        subject.onNext(UIEvent.UploadFile(pathToFile, source))
        subject.onNext(UIEvent.ExternalChooserResultReceived)

    }

    /**
     * Injection and androidBindings.setup run before super.onCreate, so the lateinit dependencies,
     * including formStorage, pdfFileChooser and the receiver used below, are set before anything
     * reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        screenComponent = ChatFragmentInjector.createScreenComponent(this)
        screenComponent.inject(this)

        androidBindings.setup(this)

        super.onCreate(savedInstanceState)

        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        }

        // The receiver lives on the activity, not on the view, which is why it is released in
        // onDestroy rather than in onDestroyView.
        requireActivity().registerReceiver(timeChangeConfigurationReceiver, intentFilter)

        // Each key gets its own listener on parentFragmentManager, tied to this fragment's
        // lifecycle, and its own FragmentResultHandler, which receives the key and the result
        // bundle.
        listOf(
            "ACTION_VIEW_TYPE_SELECT",
            "ACTION_DISMISS",
            "ACTION_GALLERY",
            "ACTION_SELFIE",
            "ACTION_CAMERA",
            "ACTION_UPLOAD_DOCUMENT",
            "ACTION_RESEND_ATTACHMENT",
            "ACTION_DELETE_ATTACHMENT"
        ).run {
            forEach {
                val handler = FragmentResultHandler(this@ChatFragmentInternal)
                parentFragmentManager.setFragmentResultListener(it, this@ChatFragmentInternal) { requestKey, result ->
                    handler(requestKey, result)
                }
            }
        }

        // The chooser is set up in onCreate. A cancel sends ExternalChooserResultReceived, just as
        // the launchers do after their results.
        pdfFileChooser.initFileChooser(
            fragment = this@ChatFragmentInternal,
            onResult = PdfFileChooserResultHandler(this@ChatFragmentInternal),
            onCancel = {
                subject.onNext(UIEvent.ExternalChooserResultReceived)
            }
        )
    }

    /**
     * Adds the search menu to the host activity when it is a MenuHost, and adds no menu otherwise.
     * The provider follows the view lifecycle and is active only while RESUMED. The view itself
     * comes from super.onCreateView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as? MenuHost)?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu)
                // Expanding the search sends SearchIconClick and swaps the message bar and
                // horizontal list for the result bar. Collapsing is handled by
                // SearchCollapseListener.
                searchMenuItem = menu.findItem(R.id.action_search).apply {
                    setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                            dispatchUiEvent(UIEvent.SearchIconClick)
                            // The result bar takes the message bar's place until the search collapses.
                            binding?.messageBar?.setVisible(false)
                            binding?.horizontalList?.setVisible(false)
                            binding?.searchResultBar?.setVisible(true)
                            updateBottomBarVisibility()
                            return true
                        }

                        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                            return SearchCollapseListener(this@ChatFragmentInternal).onMenuItemActionCollapse(item)
                        }
                    })
                }
                // The nullable cast throws ClassCastException if the action view is a different,
                // non-null class.
                searchView = searchMenuItem?.actionView as SearchView?
                searchView?.queryHint = getString(R.string.garbetix_search_view_hint)
                searchView?.apply {
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            // a new search focuses the match DOWN ends at
                            binding?.searchResultBar?.setButtonDownClickable(false)
                            // A null query is sent as an empty string.
                            dispatchUiEvent(UIEvent.SearchByQuery(query.orEmpty()))
                            return true
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            // Clearing the text reports QueryTextEmpty. Other edits send nothing
                            // until the query is submitted.
                            if (newText.isNullOrEmpty()) dispatchUiEvent(UIEvent.QueryTextEmpty)
                            return true
                        }
                    })
                    // The search view starts collapsed to its icon.
                    isIconified = true
                }
                // Applies the visibility last computed by the searchVisibilityState watcher, which
                // may have run before the menu existed.
                searchMenuItem?.setVisible(searchVisible)
            }

            // Reports every item passed to this provider as handled.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate and runs after super.onDestroy, while the
        // activity is still reachable.
        requireActivity().unregisterReceiver(timeChangeConfigurationReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // FragmentDestroy is sent before the bindings are cleared. Nulling them turns later view
        // callbacks into no-ops, and the stubs are inflated again for the next view.
        subject.onNext(UIEvent.FragmentDestroy)
        binding = null
        infoBannerBinding = null
        blockBannerBinding = null
        errorBinding = null
    }

    override fun onRefresh() {
        // Called by swipeRefresh when the user pulls down. The isRefreshing watcher ends the
        // spinner.
        subject.onNext(UIEvent.Refresh)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Only PERMISSION_REQUEST_CODE is handled, and only by logging. An empty results
                // array counts as denied.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    logEvent("chat", "Permission has been denied by user")
                } else {
                    logEvent("chat", "Permission has been granted by user")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Stored result data means the form was completed. It is sent once and cleared. With no
        // data but a pending signal, the form counts as closed and is sent with empty data. Both
        // paths reset the flag, so each return is reported only once.
        val formResultData = formStorage.getResultData()
        if (formResultData != null) {
            formStorage.clearResult()
            subject.onNext(UIEvent.FormResultReceived(formResultData, FormStatus.FORM_COMPLETED))
        } else if (formResultPending) {
            subject.onNext(
                UIEvent.FormResultReceived(
                    ChatFormResultData("", mapOf<String, String>(), ""),
                    FormStatus.FORM_CLOSED
                )
            )
        }
        formResultPending = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always saves false, so a restored fragment never treats itself as a first launch.
        outState.putBoolean(IS_APP_FIRST_LAUNCH, false)
    }

    override fun onStart() {
        super.onStart()
        // These events go out on every start. AttachView follows the three init checks, and
        // Focused(true) comes last.
        subject.onNext(UIEvent.Init.CheckVoiceAssistantEnable)
        subject.onNext(UIEvent.Init.CheckScreenshotDetectorEnable)
        subject.onNext(UIEvent.Init.CheckSearchEnable)
        subject.onNext(
            UIEvent.AttachView(
                presetText = if (firstLaunch) navArgs.chatArguments.presetText else null,
                additionalData = navArgs.chatArguments.additionalData
            )
        )
        // Cleared only after AttachView is built, so the first start still sees true.
        firstLaunch = false
        subject.onNext(UIEvent.Focused(true))
    }

    override fun onStop() {
        // Sent before super.onStop, mirroring Focused(true) at the end of onStart.
        subject.onNext(UIEvent.Focused(false))
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // FragmentCreated goes out before super.onViewCreated and before binding is set.
        subject.onNext(UIEvent.FragmentCreated)

        // View Binding
        super.onViewCreated(view, savedInstanceState)
        val screenBinding = ChatScreenBinding.bind(view).also {
            binding = it
        }
        val toolbar = screenBinding.toolbarContainer

        (this.activity as? AppCompatActivity)?.setSupportActionBar(toolbar)

        // The toolbar's top padding becomes padding.top plus the top system window inset. For
        // example, 8 px and a 24 px status bar give 32 px.
        toolbar.doOnApplyWindowInsets { insetsView, insets, padding ->
            insetsView.setPadding(
                padding.left,
                padding.top + insets.systemWindowInsetTop,
                padding.right,
                padding.bottom
            )
        }

        toolbar.setTitle(R.string.cylevik)

        val chatConnection =
            AppCompatResources.getDrawable(requireContext(), R.drawable.anim_chat_connection)
        // The drawable must be animatable. The same object is shown in connectLabelIcon and looped by
        // the callback.
        val statusAnimation = chatConnection as Animatable
        binding?.connectLabelIcon?.setImageDrawable(chatConnection)
        // The callback restarts the animation each time it ends, and the start call below sets it
        // running.
        AnimatedVectorDrawableCompat.registerAnimationCallback(
            chatConnection,
            initConnectStateView(statusAnimation)
        )
        statusAnimation.start()

        screenBinding.swipeRefresh.setOnRefreshListener(this)

        // The result bar arrows send SearchUpArrowTap and SearchDownArrowTap.
        val secondSearchPrev =
            { subject.onNext(UIEvent.SearchUpArrowTap) }
        val secondSearchNext =
            { subject.onNext(UIEvent.SearchDownArrowTap) }

        screenBinding.searchResultBar.onUpListener = secondSearchPrev
        screenBinding.searchResultBar.onDownListener = secondSearchNext

        val context = view.context
        // reverseLayout=true puts adapter position 0 at the bottom of the screen and stacks later
        // positions upward. The scroll checks and the scroll-down button depend on this.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true).apply {
            stackFromEnd = false
        }

        screenBinding.recyclerView.apply {
            // A new adapter is made for each view, and the fragment field is pointed at it, so
            // watchers always write into the adapter that is shown.
            layoutManager = this@ChatFragmentInternal.layoutManager

            adapter = ChatAdapter(
                requestManager = Glide.with(context),
                context = context
            ).also {
                this@ChatFragmentInternal.adapter = it
            }

            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lastVisiblePosition =
                        this@ChatFragmentInternal.layoutManager.findLastVisibleItemPosition()
                    // Because of the reversed layout, the last adapter position is the top of the
                    // screen. ScrolledToTop fires on every scroll by the customer while that row is
                    // visible (a layout pass reports dy 0: the loaded rows would load again).
                    if (dy != 0 && lastVisiblePosition >= this@ChatFragmentInternal.adapter.itemCount - 1) {
                        // ScrolledToTop is sent only for real scroll steps (dy not zero) while the
                        // row at the highest adapter position is on screen.
                        dispatchUiEvent(UIEvent.ScrolledToTop)
                    }
                }
            })

            val itemTouchCallback = ReplySwipeController()
            val touchHelper = ItemTouchHelper(itemTouchCallback)
            // ReplySwipeController supplies the swipe behaviour. The same helper goes to the
            // adapter's event listener below.
            touchHelper.attachToRecyclerView(this)

            this@ChatFragmentInternal.adapter.onEventListener =
                ChatRecyclerEventListener(this@ChatFragmentInternal, touchHelper)
        }

        binding?.horizontalList?.isNestedScrollingEnabled = false
        horizontalAdapter = ChatHorizontalAdapter().apply {
            setHasStableIds(true)
        }
        binding?.horizontalList?.adapter = horizontalAdapter
        // Clicks are forwarded only for QuickReplyRow items, and reply taps only for HintRow
        // items. Other row types are ignored.
        horizontalAdapter.onItemClick = { reply ->
            (reply as? QuickReplyRow)?.let(BottomBarQuickReplyListener(this@ChatFragmentInternal))
        }
        horizontalAdapter.onReplyClick = { hint ->
            (hint as? HintRow)?.let(BottomBarHintListener(this@ChatFragmentInternal))
        }
        horizontalAdapter.onDismiss = {
            dispatchUiEvent(UIEvent.CloseQuoteClicked)
        }
        // The list stays hidden until updateHorizontalList finds items and a visible message bar.
        screenBinding.horizontalList.visibility = View.GONE

        binding?.messageBar?.onSendTextClickListener = SendMessageTextHandler(this)
        binding?.messageBar?.onInputTextChangeListener = { text ->
            dispatchUiEvent(UIEvent.Typing(text))
        }
        // The picker is a suspend function, so it runs in lifecycleScope and is cancelled with the
        // fragment.
        binding?.messageBar?.onAddAttachmentListener = {
            lifecycleScope.launch { showAddAttachmentPicker() }
        }
        binding?.messageBar?.onKeyboardClickListener = {
            dispatchUiEvent(UIEvent.OnKeyboardButtonClicked)
        }
        binding?.messageBar?.onRecordClickListener = RecordVoiceAction(this)

        // Stops any fling first, so the jump to position 0, the bottom row, is not overridden by
        // an ongoing scroll.
        screenBinding.scrollDownButton.setOnClickWithHide {
            screenBinding.recyclerView.stopScroll()
            layoutManager.scrollToPositionWithOffset(0, 0)
        }

        // Forgets the last model, so the next accept redraws every field into the new views.
        // Without it, fields that did not change would never reach a recreated view.
        modelWatcher.clear()

        // When the menu is null, isActionViewExpanded == false is false. So QueryTextEmpty is sent
        // only when a menu exists and its search is collapsed.
        if (searchMenuItem?.isActionViewExpanded == false) subject.onNext(UIEvent.QueryTextEmpty)
        // The bottom bar starts from the current list and result bar state, before any model
        // arrives.
        updateBottomBarVisibility()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Reads back the value saved in onSaveInstanceState, which is always false.
            firstLaunch = savedInstanceState.getBoolean(IS_APP_FIRST_LAUNCH)
        }
    }

    override fun accept(model: ViewModel) {
        // The messagesState and history watchers use adapter and layoutManager, which exist only
        // after onViewCreated.
        modelWatcher.invoke(model)
    }

    /** Opens the selfie camera again, e.g. after a shot was refused on the confirm screen. */
    fun openSelfieCamera() {
        // Starts ChatSelfieActivity through selfieLauncher, whose result goes to
        // ChatActivityResultCallback.
        selfieLauncher.launch(Intent(context, ChatSelfieActivity::class.java))
    }

    companion object {

        private const val DEFAULT_FLAG = 0
        /**
         * Request codes that onActivityResult matches: 1 is read as a gallery image and 3 as a
         * camera photo.
         */
        private const val REQUEST_GET_IMAGE = 1
        private const val REQUEST_TAKE_PHOTO = 3
        /**
         * The only request code onRequestPermissionsResult handles, and it only logs the answer.
         */
        private const val PERMISSION_REQUEST_CODE = 1000
        /**
         * Bundle key under which onSaveInstanceState stores the first-launch flag.
         */
        private const val IS_APP_FIRST_LAUNCH = "IS_APP_FIRST_LAUNCH"
    }

    /**
     * Does nothing for this screen.
     */
    override fun resetInput() {
    }
}
