package ru.zenrolio.app

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import ru.cylevik.chat.Chat
import ru.cylevik.chat.di.ChatComponentHolder
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.presentation.view.AttachmentBottomSheetDialog
import ru.cylevik.chat.presentation.view.ChatContextMenuDialog
import ru.cylevik.chat.presentation.view.UploadFailedBottomSheetDialog
import ru.cylevik.chat.presentation.view.camera.ChatSelfieFragment
import ru.cylevik.chat.presentation.view.dialog.ChatPhotoViewDialog
import ru.cylevik.chat.presentation.view.pdf.PdfViewerFragment
import ru.cylevik.chat.presentation.view.ChatFragmentInternal
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter
import ru.cylevik.chat.presentation.view.webview.WebViewFragment
import ru.cylevik.chat.utils.urlClickable.SimpleWebClickableSpan
import ru.zenrolio.MainActivity
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.top
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import java.io.ByteArrayOutputStream
import java.io.File

/** Issue 9's chat screen from the app's start: the Chat tab of a signed-in customer, as the customer uses it. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenFromStartTest : ChatScreenSteps() {
    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun conversesUsesTheMessageMenuSearchesAndOpensALink() {
        StandIn.server.operatorReply(PHONE, "Здравствуйте! Я Мария, оператор.")
        val chat = openChat()
        // B2: the thread's history
        chat.row<IncomingRow>("Здравствуйте! Я Мария, оператор.")

        // C1: sent → delivered → the operator's reply, which the customer's message then shows as read
        chat.send("Где мой заказ?")
        chat.row<OutgoingRow>("Где мой заказ?") { it.status == OutgoingRow.Status.DELIVERED }
        StandIn.server.operatorReply(PHONE, "Заказ в пути, статус: https://zenrolio.example/track/42")
        val reply = chat.row<IncomingRow>("Заказ в пути, статус: https://zenrolio.example/track/42")
        chat.row<OutgoingRow>("Где мой заказ?") { it.status == OutgoingRow.Status.READ }

        // C2: copy the operator's message, then reply to it (the quote goes with the next message)
        chat.longPress(reply, R.string.chat_react_menu_copy)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor(what = "copied text") { clipboard.primaryClip?.getItemAt(0)?.text == reply.message }
        chat.longPress(reply, R.string.chat_react_menu_reply)
        waitFor(what = "quote shown") { chat.view("horizontal_list").isShown }
        chat.send("Спасибо!")
        chat.row<OutgoingRow>("Спасибо!") { it.quote?.text == reply.message }

        // C3: search the thread from the toolbar
        val toolbar = chat.view("toolbar_container") as Toolbar
        waitFor(what = "search in the toolbar (${ChatComponentHolder.getComponent().chatFeature().state.let { "banner ${it.isBlockBannerShown} inited ${it.isChatInited} rows ${it.messages.size} search ${it.isSearchEnabled}" }}, menu ${toolbar.menu.size()})") {
            toolbar.menu.findItem(R.id.action_search)?.isVisible == true
        }
        val search = toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        // the search runs over the thread's history, which the chat loads when the search opens
        waitFor(what = "search history") { ChatComponentHolder.getComponent().chatFeature().state.let { it.isHistoryLoaded.isLoad && it.messages.size > 3 } }
        (search.actionView as SearchView).setQuery("пути", true)
        val bar = chat.view("chat_search_bar_text") as TextView
        waitFor(what = "search result (bar: ${bar.text})") { bar.text.toString() == chat.getString(R.string.search, 1, 1) }
        search.collapseActionView()

        // C11: the link in the operator's message opens in the chat's web view; back returns to the thread
        val text = chat.rowView(chat.rows.first { it.id == reply.id }).all()
            .first { it.id == R.id.item_chat_message } as TextView
        val link = (text.text as Spanned).getSpans(0, text.text.length, SimpleWebClickableSpan::class.java).single()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            link.onTouch(text, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5f, 5f, 0))
        val web = screen<WebViewFragment>()
        assertEquals("https://zenrolio.example/track/42", web.requireArguments().getString("link"))
        main.onBackPressedDispatcher.onBackPressed()
        screen<ChatFragmentInternal>()
    }
}

/** The chat's attachments from the app's start (an app start of its own). */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentsFromStartTest : ChatScreenSteps() {
    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** The attachment sheet's option, then the app it starts for a result (camera app, document picker...). */
    private fun ChatFragmentInternal.attach(option: Int): ShadowActivity.IntentForResult {
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // earlier requests (the app's notification permission)
        view("chat_send_message_bar_add_attachment").performClick()
        screen<AttachmentBottomSheetDialog>().requireView().clickText(getString(option))
        waitFor(what = "an app started for a result") { shadowOf(main).peekNextStartedActivityForResult() != null }
        return shadowOf(main).nextStartedActivityForResult
    }

    /** The chat's own activity the intent names (gallery picker, selfie camera), started as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun started(request: ShadowActivity.IntentForResult): FragmentActivity =
        Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<FragmentActivity>, request.intent)
            .setup().visible().get()

    private fun FragmentActivity.navScreen(name: String): Fragment {
        val nav = supportFragmentManager.fragments.first { it is NavHostFragment }
        waitFor(what = "$name (now ${nav.childFragmentManager.fragments.lastOrNull()})") {
            nav.childFragmentManager.fragments.lastOrNull().let { it?.javaClass?.simpleName == name && it.view != null }
        }
        return nav.childFragmentManager.fragments.last()
    }

    /** Taps the first item of the screen's list once it shows one. */
    private fun Fragment.pick(list: String) {
        val recycler = view(list) as RecyclerView
        waitFor(what = "first item of $list") { requireActivity().layout(); recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    private fun ChatFragmentInternal.attachmentRow(name: String, status: ChatAttachmentScreenData.Status): ChatRow {
        val match = { it: ChatRow -> it is OutgoingWithAttachmentRow && it.attachment?.name == name && it.attachment?.status == status }
        waitFor(what = "$name $status (attachments: ${rows.mapNotNull { (it as? OutgoingWithAttachmentRow)?.attachment }.map { it.name to it.status }})") {
            rows.any(match)
        }
        return rows.first(match)
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun attachesACameraShotAndADocumentRetriesAndDeletesFailedUploadsAndViewsThePhoto() {
        val chat = openChat()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE)

        // C4 + B3: the camera app (a device) writes its shot into the file the chat hands it; the shot is uploaded and sent
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "Camera"; applicationInfo = ApplicationInfo() }
        })
        val shot = chat.attach(R.string.chat_attach_camera)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val photo = File(chat.cameraImagePath!!).apply { writeBytes(jpeg()) }
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        val sent = chat.attachmentRow(photo.name, ChatAttachmentScreenData.Status.UPLOADING_DONE)
        waitFor(what = "photo message at the server") { StandIn.server.chatReceived(PHONE).any { photo.name in it } }

        // C9 + B4: the photo opens in the viewer, which loads it from the file storage
        chat.rowView(sent).all().first { it.id == R.id.item_chat_image }.performClick()
        val viewer = screen<ChatPhotoViewDialog>()
        main.onBackPressedDispatcher.onBackPressed()
        screen<ChatFragmentInternal>()

        // C7 + C8: a document from the device's documents app; the storage refuses the upload, the customer retries
        val doc = File(main.filesDir, "contract.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        DeviceFiles.files += doc
        StandIn.server.refuseUploads(1)
        val picker = chat.attach(R.string.chat_attach_document)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$DOCUMENTS/${DeviceFiles.files.size}")))
        val failed = chat.attachmentRow(doc.name, ChatAttachmentScreenData.Status.UPLOADING_ERROR)
        chat.rowView(failed).all().first { it.id == R.id.item_chat_attachment_view }.performLongClick()
        screen<UploadFailedBottomSheetDialog>().requireView().clickText(chat.getString(R.string.chat_react_menu_repeat))
        chat.attachmentRow(doc.name, ChatAttachmentScreenData.Status.UPLOADING_DONE)
        waitFor(what = "document at the server") { StandIn.server.chatReceived(PHONE).any { doc.name in it } }

        // C10 + B4: the sent document is fetched from the file storage and opens in the chat's PDF viewer
        chat.rowView(chat.attachmentRow(doc.name, ChatAttachmentScreenData.Status.UPLOADING_DONE)).all()
            .first { it.id == R.id.item_chat_attachment_view }.performClick()
        screen<PdfViewerFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        screen<ChatFragmentInternal>()

        // C8: another refused upload, which the customer deletes
        val draft = File(main.filesDir, "draft.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        DeviceFiles.files += draft
        StandIn.server.refuseUploads(1)
        val again = chat.attach(R.string.chat_attach_document)
        shadowOf(main).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$DOCUMENTS/${DeviceFiles.files.size}")))
        val refused = chat.attachmentRow(draft.name, ChatAttachmentScreenData.Status.UPLOADING_ERROR)
        chat.rowView(refused).all().first { it.id == R.id.item_chat_attachment_view }.performLongClick()
        screen<UploadFailedBottomSheetDialog>().requireView().clickText(chat.getString(R.string.chat_react_menu_delete))
        waitFor(what = "failed upload removed") { chat.rows.none { it.id == refused.id } }

        // C5: a picture from the device's gallery: albums → the album's pictures → one picked → done
        DeviceFiles.files += File(main.filesDir, "beach.jpg").apply { writeBytes(jpeg()) }
        val gallery = chat.attach(R.string.chat_attach_gallery)
        val galleryApp = started(gallery)
        galleryApp.navScreen("AlbumsFragment").pick("chat_album_recycler")
        val pictures = galleryApp.navScreen("GalleryFragment")
        pictures.pick("chat_gallery_recycler")
        pictures.view("chat_bottom_done_view").performClick()
        assertTrue(galleryApp.isFinishing)
        shadowOf(main).receiveResult(gallery.intent, shadowOf(galleryApp).resultCode, shadowOf(galleryApp).resultIntent)
        waitFor(what = "gallery picture at the server") { StandIn.server.chatReceived(PHONE).any { "beach.jpg" in it } }

        // C6: the selfie screen; its camera (a device, here its stand-in) hands over a shot, the customer confirms it
        val selfie = chat.attach(R.string.chat_attach_selfie)
        val camera = started(selfie)
        (camera.navScreen("ChatSelfieFragment") as ChatSelfieFragment).cameraView.onPictureToken!!(jpeg(), 0)
        camera.navScreen("ChatPhotoConfirmFragment").view("chat_confirm_photo_ok_button").performClick()
        assertTrue(camera.isFinishing)
        shadowOf(main).receiveResult(selfie.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        waitFor(what = "selfie at the server") { StandIn.server.chatReceived(PHONE).any { "\"isSelfie\":true" in it } }
    }
}

/** Steps of the customer on the chat screen, shared by the chat's from-start tests. */
abstract class ChatScreenSteps {
    /** The app of a test leaves no chat connected for the next one (one stand-in server per JVM). */
    @After
    fun leave() {
        runCatching { Chat.get().stopChat(); waitFor(what = "chat closed") { !StandIn.server.chatConnected(PHONE) } }
    }

    protected lateinit var main: MainActivity
    protected lateinit var host: NavHostFragment

    /** Sign-up, then the Chat tab: the chat's own navigation host and its screen once the message bar takes input. */
    protected fun openChat(): ChatFragmentInternal {
        main = launch()
        signUp(main)
        val tabs = main.top()!!
        (tabs.view("bottom_navigation") as BottomNavigationView).selectedItemId = R.id.tab_chat
        waitFor(what = "Chat tab") { tabs.childFragmentManager.findFragmentByTag("chat")?.view != null }
        host = tabs.childFragmentManager.findFragmentByTag("chat")!!.childFragmentManager
            .findFragmentById(R.id.chatContainerView) as NavHostFragment
        val chat = screen<ChatFragmentInternal>()
        waitFor(what = "message bar enabled (${ChatComponentHolder.getComponent().chatFeature().state.let { "inited ${it.isChatInited} welcome ${it.welcomeMenuIsShown} rows ${it.messages.size}" }}, resumed ${chat.isResumed})") { (chat.view("chat_send_message_bar_input_message") as EditText).isEnabled }
        return chat
    }

    /** The chat host's top screen or dialog once it is of type T and shown. */
    protected inline fun <reified T : Fragment> screen(): T {
        waitFor(what = "chat screen ${T::class.simpleName} (now ${host.childFragmentManager.fragments.lastOrNull()})") {
            host.childFragmentManager.fragments.lastOrNull().let { it is T && it.view != null }
        }
        return host.childFragmentManager.fragments.last() as T
    }

    protected val ChatFragmentInternal.rows: List<ChatRow>
        get() = ((view("recycler_view") as RecyclerView).adapter as ChatAdapter).rows

    protected inline fun <reified T : MessageRow> ChatFragmentInternal.row(text: String, crossinline also: (T) -> Boolean = { true }): T {
        waitFor(what = "${T::class.simpleName} \"$text\" (rows: ${rows.map { (it as? MessageRow)?.message }}, state: " +
            "${ChatComponentHolder.getComponent().chatFeature().state.messages.map { (it as? MessageRow)?.message }}, resumed $isResumed)") {
            rows.any { it is T && it.message == text && also(it) }
        }
        return rows.first { it is T && it.message == text } as T
    }

    protected fun ChatFragmentInternal.send(text: String) {
        (view("chat_send_message_bar_input_message") as EditText).setText(text)
        view("chat_send_message_bar_action_button").performClick()
    }

    /** The row's view on screen (the list is laid out bottom-up, newest first). */
    protected fun ChatFragmentInternal.rowView(row: ChatRow): android.view.View {
        val list = view("recycler_view") as RecyclerView
        lateinit var found: android.view.View
        waitFor(what = "row on screen") {
            main.layout()
            list.findViewHolderForAdapterPosition(rows.indexOfFirst { it.id == row.id })?.itemView?.also { found = it } != null
        }
        return found
    }

    protected fun ChatFragmentInternal.longPress(row: ChatRow, item: Int) {
        rowView(row).performLongClick()
        screen<ChatContextMenuDialog>().requireView().clickText(getString(item))
        screen<ChatFragmentInternal>()
    }

}

private const val DOCUMENTS = "ru.zenrolio.test.documents"

/** Stand-in for the device's media store and documents app: files by number, with the columns the chat asks for. */
class DeviceFiles : ContentProvider() {
    companion object {
        val files = mutableListOf<File>()
        init {
            Robolectric.setupContentProvider(DeviceFiles::class.java, DOCUMENTS)
            Robolectric.setupContentProvider(DeviceFiles::class.java, MediaStore.AUTHORITY)
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val ids = uri.lastPathSegment?.toIntOrNull()?.let { listOf(it) }
            ?: files.indices.filter { uri.authority != MediaStore.AUTHORITY || files[it].extension == "jpg" }.map { it + 1 }
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply {
            for (id in ids) addRow(columns.map { column ->
                when (column) {
                    MediaStore.Images.Media._ID -> id
                    OpenableColumns.DISPLAY_NAME -> files[id - 1].name
                    OpenableColumns.SIZE -> files[id - 1].length()
                    MediaStore.Images.Media.DATA -> files[id - 1].path
                    MediaStore.Images.Media.BUCKET_ID -> "1"
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                    else -> if (column.startsWith("count(")) ids.size else 0
                }
            })
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
