/*
 * Exercises the chat screen end to end from a fresh app launch, in three test classes built on
 * ChatScreenSteps. ChatScreenSteps holds the activity and the chat's NavHostFragment, both set by
 * openChat, and every helper (screen, row, rowView, send, longPress) reads them, so openChat must
 * run first in each test. Each step either scripts StandIn.server or touches a view, then waits
 * for the effect in the adapter's rows or on the laid-out screen. The attachment tests also
 * register two content providers for the media and documents authorities, so the chat's pickers
 * read files the test wrote, and they answer every started activity with a result.
 */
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
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowCameraCharacteristics
import ru.cylevik.chat.presentation.view.UploadFailedBottomSheetDialog
import ru.cylevik.chat.presentation.view.camera.ChatPhotoConfirmFragment
import ru.cylevik.chat.presentation.view.camera.ChatSelfieActivity
import ru.cylevik.chat.presentation.view.camera.ChatSelfieFragment
import ru.cylevik.chat.presentation.view.galleryprovider.GalleryProviderActivity
import ru.cylevik.chat.presentation.view.galleryprovider.albums.AlbumsFragment
import ru.cylevik.chat.presentation.view.galleryprovider.gallery.GalleryFragment
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.graphics.Bitmap
import android.provider.MediaStore
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import ru.cylevik.chat.presentation.view.dialog.ChatPhotoViewDialog
import ru.cylevik.chat.presentation.view.ChatFragmentInternal
import ru.cylevik.chat.presentation.view.adapter.ChatAdapter
import ru.cylevik.chat.presentation.view.pdf.PdfViewerFragment
import ru.cylevik.chat.presentation.view.webview.WebViewFragment
import ru.cylevik.chat.utils.urlClickable.SimpleWebClickableSpan
import ru.zenrolio.MainActivity
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.await
import ru.zenrolio.app.AppDriver.tab
import ru.zenrolio.app.AppDriver.chatTab
import ru.zenrolio.app.AppDriver.clickText
import ru.zenrolio.app.AppDriver.launch
import ru.zenrolio.app.AppDriver.layout
import ru.zenrolio.app.AppDriver.signUp
import ru.zenrolio.app.AppDriver.tapText
import ru.zenrolio.app.AppDriver.view
import ru.zenrolio.app.AppDriver.withText
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import java.io.ByteArrayOutputStream
import java.io.File

/** The chat screen from the app's start: the Chat tab of a signed-in customer, as the customer uses it. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenFromStartTest : ChatScreenSteps() {
    /**
     * Each test class gets its own one-time device setup through AppDriver before its methods run.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /**
     * One continuous conversation, in order: later steps reuse rows, the clipboard and the search
     * item found by earlier ones.
     */
    @Test
    fun conversesUsesTheMessageMenuSearchesAndOpensALink() {
        StandIn.server.operatorReply(PHONE, "Здравствуйте! Я Мария, оператор.")
        // openChat launches the app, signs up PHONE and returns only once the message input is
        // enabled.
        val chat = openChat()
        // the thread's history
        chat.row<IncomingRow>("Здравствуйте! Я Мария, оператор.")

        // sent → delivered → the operator's reply, which the customer's message then shows as read
        chat.send("Где мой заказ?")
        // row() on its own returns as soon as the text appears, whatever the status; the predicate
        // holds the wait until the message is DELIVERED.
        chat.row<OutgoingRow>("Где мой заказ?") { it.status == OutgoingRow.Status.DELIVERED }
        StandIn.server.operatorReply(PHONE, "Заказ в пути, статус: https://help.zenrolio.example/limits/7")
        val reply = chat.row<IncomingRow>("Заказ в пути, статус: https://help.zenrolio.example/limits/7")
        // row() searches the current rows again each time, so this waits for a fresh row object
        // whose status is READ rather than reusing the DELIVERED one.
        chat.row<OutgoingRow>("Где мой заказ?") { it.status == OutgoingRow.Status.READ }
        // its time shows the read mark
        assertTrue(chat.rowView(chat.row<OutgoingRow>("Где мой заказ?")).findViewById<TextView>(R.id.item_chat_time).compoundDrawables[2] != null)
        // the newest row is drawn lowest: the reply below the customer's message
        assertTrue(chat.rowView(reply).top > chat.rowView(chat.row<OutgoingRow>("Где мой заказ?")).top)

        // copy the operator's message, then reply to it (the quote goes with the next message)
        chat.longPress(reply, R.string.chat_react_menu_copy)
        // The copy menu item is expected to put the text on the system clipboard obtained from
        // main.
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip is null until the copy lands, hence the null-safe chain inside the wait.
        waitFor(what = "copied text") { clipboard.primaryClip?.getItemAt(0)?.text == reply.message }
        chat.longPress(reply, R.string.chat_react_menu_reply)
        // main.layout() runs before each check so that isShown reflects the quote strip after the
        // state change; the strip is found by the reply's full text.
        waitFor(what = "quote shown") { main.layout(); chat.view("horizontal_list").withText(reply.message!!)?.isShown == true }
        chat.send("Спасибо!")
        // The quote carried by the sent row must hold the reply's text, which shows that the quote
        // travelled with this send.
        val thanks = chat.row<OutgoingRow>("Спасибо!") { it.quote?.text == reply.message }
        // `!= true` accepts both a hidden strip and no matching view at all, since withText may
        // return null.
        waitFor(what = "quote gone once sent") { main.layout(); chat.view("horizontal_list").withText(reply.message!!)?.isShown != true }
        // the quote shows whole, not squeezed to the width of the short reply
        val quote = chat.rowView(thanks).findViewById<TextView>(R.id.item_chat_quote_message)
        // The end of the last visible line, with lines capped at maxLines, must equal the whole
        // text length. For example, the 60-character reply laid out in two lines under a maxLines
        // of 3 gives an end of 60 for line index 1. A quote cut short, say at 40, fails.
        assertEquals(reply.message!!.length, quote.layout.getLineEnd(minOf(quote.lineCount, quote.maxLines) - 1))
        // a message with no picture leaves no room for one
        assertEquals(0, chat.rowView(thanks).findViewById<android.view.View>(R.id.item_chat_image_container).height)

        // search the thread from the toolbar
        val search = (chat.view("toolbar_container") as Toolbar).menu.let { menu ->
            waitFor(what = "search in the toolbar") { menu.findItem(R.id.action_search)?.isVisible == true }
            // findItem is called again after the wait because before it the item may be absent or
            // hidden.
            menu.findItem(R.id.action_search)
        }
        // the search loads the whole thread with one history request; the three messages that hold the word are found,
        // the customer's own among them, though a long thread after them has scrolled them off screen
        StandIn.server.operatorReply(PHONE, "Ваш лимит: 30 000 ₽")
        StandIn.server.operatorReply(PHONE, "Лимит обновится завтра")
        chat.row<IncomingRow>("Лимит обновится завтра")
        chat.send("А лимит можно поднять?")
        chat.row<OutgoingRow>("А лимит можно поднять?") { it.status == OutgoingRow.Status.DELIVERED }
        // One hundred further replies, none holding the word, push the three matches off screen,
        // so focusing each match below needs a scroll.
        repeat(100) { StandIn.server.operatorReply(PHONE, "Сообщение ${it + 1}") }
        chat.row<IncomingRow>("Сообщение 100")
        // Snapshot of the server's history request count; the search must add exactly one request
        // to it.
        val requests = StandIn.server.historyRequests()
        // the list is cleared meanwhile: the customer types once it shows again
        var cleared = false
        var reloaded = false
        // Subscribes to the chat feature's states through RxJava. The cleared flag is set by a
        // history-cleared state, and reloaded is set only by a loaded state that arrives after it,
        // so an earlier loaded state never ends the wait.
        val history = io.reactivex.Observable.wrap(ChatComponentHolder.getComponent().chatFeature())
            .subscribe { if (it.isHistoryCleared) cleared = true else if (cleared && it.isHistoryLoaded.isLoad) reloaded = true }
        // Expanding the search is what triggers the clear and the reload watched above.
        search.expandActionView()
        waitFor(what = "search history") { main.layout(); reloaded }
        // Disposed so the flags stop changing once the reload has been seen.
        history.dispose()
        (search.actionView as SearchView).findViewById<EditText>(androidx.appcompat.R.id.search_src_text).run {
            setText("лимит")
            // IME_ACTION_SEARCH submits the query as the keyboard's search key does.
            onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        val bar = chat.view("chat_search_bar_text") as TextView
        val up = chat.view("chat_search_bar_arrow_up")
        val down = chat.view("chat_search_bar_arrow_down")
        // the focused match is brought into view
        val list = chat.view("recycler_view") as RecyclerView
        // Looks up the row with this text that is marked isCurrentSearchedPosition and requires
        // its view to lie fully within the list's height; while the row is not bound there is no
        // view holder, so the wait goes on.
        fun focusedOnScreen(text: String) = waitFor(what = "«$text» focused on screen") {
            main.layout()
            list.findViewHolderForAdapterPosition(chat.rows.indexOfFirst { it is MessageRow && it.message == text && it.isCurrentSearchedPosition })
                ?.itemView?.let { it.top >= 0 && it.bottom <= list.height } == true
        }
        // The search string is formatted with the current match and the total: (3, 3) means the
        // newest of the three matches is focused first.
        waitFor(what = "search result") { main.layout(); bar.isShown && bar.text.toString() == chat.getString(R.string.search, 3, 3) }
        assertEquals(1, StandIn.server.historyRequests() - requests)
        // At the newest match only the up arrow, toward older matches, is enabled.
        assertTrue(up.isEnabled && !down.isEnabled)
        focusedOnScreen("А лимит можно поднять?")
        // the result bar's arrows step through the matches, the counter with them; each arrow stops at its end
        up.performClick()
        waitFor(what = "older match") { main.layout(); bar.text.toString() == chat.getString(R.string.search, 2, 3) }
        focusedOnScreen("Лимит обновится завтра")
        up.performClick()
        waitFor(what = "oldest match") { main.layout(); bar.text.toString() == chat.getString(R.string.search, 1, 3) }
        focusedOnScreen("Ваш лимит: 30 000 ₽")
        // At match 1 of 3 the up arrow turns off and the down arrow turns on, so each arrow stops
        // at its end.
        assertTrue(!up.isEnabled && down.isEnabled)
        down.performClick()
        waitFor(what = "newer match again") { main.layout(); bar.text.toString() == chat.getString(R.string.search, 2, 3) }
        focusedOnScreen("Лимит обновится завтра")
        assertTrue(up.isEnabled && down.isEnabled)
        search.collapseActionView()
        // Collapsing the search hides the results bar and restores message_bar.
        waitFor(what = "message bar back") { main.layout(); !bar.isShown && chat.view("message_bar").isShown }

        // the link in the operator's message opens in the chat's web view
        val text = chat.rowView(chat.rows.first { it.id == reply.id }).all()
            .first { it.id == R.id.item_chat_message } as TextView
        // single() requires exactly one web span in the reply and fails on zero or on several.
        val link = (text.text as Spanned).getSpans(0, text.text.length, SimpleWebClickableSpan::class.java).single()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A DOWN and then an UP, both at (5, 5) in the TextView's coordinates, are handed
            // straight to the span's onTouch, as a tap would produce them.
            link.onTouch(text, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5f, 5f, 0))
        val web = screen<WebViewFragment>()
        // The web view screen receives the URL under its "link" argument.
        assertEquals("https://help.zenrolio.example/limits/7", web.requireArguments().getString("link"))
        // its toolbar shows the back arrow
        main.layout(); assertTrue(web.view("chat_webview_toolbar").all().any { it is android.widget.ImageButton && it.isShown })
        // system back returns from the web view to the chat
        @Suppress("DEPRECATION") main.onBackPressed()
        // screen() waits until ChatFragmentInternal is again on top of the chat host.
        screen<ChatFragmentInternal>()
    }

    /**
     * Pages of 30 messages and a 1200 px screen: the newest page loads first, and scrolling to the
     * top or tapping a quote pulls in the older pages.
     */
    @Test
    fun loadsOlderHistoryAtTheTopAndScrollsToAnOlderQuotedMessage() {
        // a thread longer than a page (30), on a phone's screen (1200 px high) ...
        val number = "9990000002" // the seeded second customer, whose thread no other chat test writes
        // Forty texts, «Запись 01» to «Запись 40»; the zero-padding makes each one a distinct
        // whole string.
        val thread = (1..40).map { "Запись %02d".format(it) }
        // ... sent before the customer first opens the chat (so also undelivered at its first connect)
        thread.forEach { StandIn.server.operatorReply(number, it); Thread.sleep(2) } // each in its own millisecond
        // Passing the second number keeps this test's thread apart from the PHONE conversation
        // used by the other tests.
        var chat = openChat(number)
        // The lambda reads `chat` on every call, so it follows the fragment reassigned after a
        // sign-in again.
        val shown = { chat.rows.mapNotNull { (it as? MessageRow)?.message }.asReversed() } // the list holds the newest first
        // the newest page shows, then scrolling up to the top loads the older pages until every message shows once, in time order
        fun wholeThread() {
            // With 40 messages and a page of 30, drop(10) is «Запись 11» to «Запись 40», the
            // newest page.
            waitFor(what = "the newest page") { shown() == thread.drop(10) }
            waitFor(what = "the whole thread (${shown()})") {
                // Each pass lays the screen out 1200 px high and scrolls 500 px up, until all 40
                // messages show. Equality with thread also rules out duplicates and wrong order.
                main.layout(height = 1200); (chat.view("recycler_view") as RecyclerView).scrollBy(0, -500); shown() == thread
            }
        }
        wholeThread()
        // ... and again after a log-out and sign-in
        fun signInAgain() {
            // Logs out from the More tab, then confirms through the dialog's positive button.
            main.tab(R.id.tab_more, "MORE_FRAGMENT").view("logout_button").performClick()
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // Once the phone screen shows, openChat reuses the same activity instead of launching
            // a new one and signs in again.
            main.await("AuthPhoneFragment")
            chat = openChat(number, main)
        }
        // The history must load whole again after the sign-in, not only on the first start.
        signInAgain()
        wholeThread()

        // a reply to an early message; after a log-out and sign-in the chat holds the newest page, without it
        chat.longPress(chat.row<IncomingRow>("Запись 03"), R.string.chat_react_menu_reply)
        chat.send("Ответ на 03")
        // Waits for DELIVERED so the reply is stored before the next log-out.
        chat.row<OutgoingRow>("Ответ на 03") { it.status == OutgoingRow.Status.DELIVERED }
        signInAgain()
        // After signing in again the answer's row still carries its quote of «Запись 03».
        val answer = chat.row<OutgoingRow>("Ответ на 03") { it.quote?.text == "Запись 03" }
        // With 41 messages, the newest page of 30 is «Запись 12» to «Запись 40» plus the answer,
        // so «Запись 03» is not loaded yet.
        assertTrue(shown().none { it == "Запись 03" })
        // tapping the quote loads the older page that holds the quoted message and brings it into view
        val requests = StandIn.server.historyRequests()
        // The tap on the quote starts the load of the older page and the scroll to the quoted
        // message.
        chat.rowView(answer).findViewById<android.view.View>(R.id.item_chat_quote_clickable).performClick()
        val list = chat.view("recycler_view") as RecyclerView
        waitFor(what = "the quoted message in view (${shown()}, ${StandIn.server.historyRequests() - requests} requests)") {
            main.layout(height = 1200)
            // This counts the message as in view when any part of it lies inside the list, which
            // is looser than the full-visibility check the search uses.
            list.findViewHolderForAdapterPosition(chat.rows.indexOfFirst { (it as? MessageRow)?.message == "Запись 03" })
                ?.itemView?.let { it.bottom > 0 && it.top < list.height } == true
        }
        // All 41 messages, in time order and each once: the newest page plus one older page hold
        // them all.
        assertEquals(thread + "Ответ на 03", shown())
        // At most three history requests for the jump, measured from the snapshot taken before the
        // tap.
        assertTrue(StandIn.server.historyRequests() - requests <= 3)
    }
}

/** The chat's attachments from the app's start (an app start of its own). */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentsFromStartTest : ChatScreenSteps() {
    /**
     * Each test class gets its own one-time device setup through AppDriver before its methods run.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    /** The attachment sheet's option, then the app it starts for a result (camera app, document picker...). */
    private fun ChatFragmentInternal.attach(option: Int): ShadowActivity.IntentForResult {
        // Drains every pending start-for-result, so the request returned below is the one this
        // option caused.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // earlier requests (the app's notification permission)
        view("chat_send_message_bar_add_attachment").performClick()
        // Finds the option by the text of its label in the sheet and clicks it.
        screen<AttachmentBottomSheetDialog>().requireView().clickText(getString(option))
        waitFor(what = "an app started for a result") { shadowOf(main).peekNextStartedActivityForResult() != null }
        // peek leaves the request queued; this call takes it off the queue.
        return shadowOf(main).nextStartedActivityForResult
    }

    /**
     * Waits for an attachment row with this file name and status and returns it.
     */
    private fun ChatFragmentInternal.attachmentRow(name: String, status: ChatAttachmentScreenData.Status): ChatRow {
        // Rows keep the same file name across statuses, so matching on the status is what tells a
        // failed row from a resent or cancelled one.
        val match = { it: ChatRow -> it is OutgoingWithAttachmentRow && it.attachment?.name == name && it.attachment?.status == status }
        waitFor(what = "$name $status (attachments: ${rows.mapNotNull { (it as? OutgoingWithAttachmentRow)?.attachment }.map { it.name to it.status }})") {
            rows.any(match)
        }
        // rows holds the newest first, so if several rows match, the newest is returned.
        return rows.first(match)
    }

    /**
     * A 40×30 bitmap compressed as JPEG at quality 90, giving decodable picture bytes for the
     * camera, the gallery and the selfie.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** The chat's own picker activity, started for a result, run by [use] until it finishes; its result goes back to the chat. */
    private fun <T : FragmentActivity> runForResult(request: ShadowActivity.IntentForResult, type: Class<T>, use: T.() -> Unit) {
        // The chat must have asked for exactly this activity class.
        assertEquals(type.name, request.intent.component?.className)
        // Builds the activity from the chat's own intent and brings it to resumed and visible.
        val activity = Robolectric.buildActivity(type, request.intent).setup().visible().get()
        activity.use()
        waitFor(what = "${type.simpleName} finished") { activity.isFinishing }
        // Hands the activity's result code and data back to main as the answer to the original
        // request.
        shadowOf(main).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    /** The top screen of an activity's navigation host once it is of type T and shown. */
    private inline fun <reified T : Fragment> FragmentActivity.shown(host: Int): T {
        // The cast fails if the given container does not hold a NavHostFragment.
        val fragments = (supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager
        waitFor(what = "${T::class.simpleName} (now ${fragments.fragments.lastOrNull()})") {
            fragments.fragments.lastOrNull().let { it is T && it.view != null }
        }
        return fragments.fragments.last() as T
    }

    /**
     * Answers the document request with RESULT_OK and a content URI under the Documents provider's
     * authority; that provider ignores the path, so "1" picks nothing.
     */
    private fun ChatFragmentInternal.pickDocument() =
        shadowOf(main).receiveResult(attach(R.string.chat_attach_document).intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://ru.zenrolio.test.documents/1")))

    /** A long press on the failed upload's row (or a tap on its retry glyph), then the sheet's [action] (resend or delete). */
    private fun ChatFragmentInternal.onFailedUpload(row: ChatRow, action: Int, byGlyph: Boolean = false) {
        // byGlyph taps the attachment icon; otherwise the attachment view gets a long click. Both
        // routes are expected to open the same sheet.
        if (byGlyph) rowView(row).all().first { it.id == R.id.item_chat_attachment_icon }.performClick()
        else rowView(row).all().first { it.id == R.id.item_chat_attachment_view }.performLongClick()
        screen<UploadFailedBottomSheetDialog>().requireView().findViewById<android.view.View>(action).performClick()
        // Waits until the chat screen is back on top after the sheet has closed.
        screen<ChatFragmentInternal>()
    }

    @Test
    fun attachesFromTheCameraGallerySelfieAndDocumentsAndRetriesAFailedUpload() {
        // Opens the chat and signs up PHONE before any attachment is tried.
        val chat = openChat()
        // Grants the camera permission and both image-read permissions, covering the older and the
        // newer storage permission.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE)

        // the camera app (a device) writes its shot into the file the chat hands it; the shot is uploaded and sent
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "Camera"; applicationInfo = ApplicationInfo() }
        })
        val shot = chat.attach(R.string.chat_attach_camera)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // cameraImagePath is the file the chat handed to the camera intent; the test writes the
        // JPEG there, and !! fails if the chat set no path.
        val photo = File(chat.cameraImagePath!!).apply { writeBytes(jpeg()) }
        // The result carries an empty Intent, so the chat must read the file it named, not the
        // result data.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        val sent = chat.attachmentRow(photo.name, ChatAttachmentScreenData.Status.UPLOADING_DONE)
        // the picture takes room in its bubble, not only the width of its time
        assertTrue(chat.rowView(sent).findViewById<android.view.View>(R.id.item_chat_image).width > 100)
        // The server must receive a chat message containing the photo's file name.
        waitFor(what = "photo message at the server") { StandIn.server.chatReceived(PHONE).any { photo.name in it } }

        // the photo opens in the viewer, which loads it from the file storage
        chat.rowView(sent).all().first { it.id == R.id.item_chat_image }.performClick()
        // Back on the dialog closes the viewer; the next line waits for the chat screen.
        screen<ChatPhotoViewDialog>().requireDialog().onBackPressed()
        screen<ChatFragmentInternal>()

        // the two pictures of the device's gallery (its MediaStore), picked in the chat's gallery: albums → pictures → done
        Pictures.files.forEach { it.writeBytes(jpeg()) }
        // Registering Pictures under MediaStore.AUTHORITY routes the gallery's MediaStore queries
        // and file opens to it.
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        runForResult(chat.attach(R.string.chat_attach_gallery), GalleryProviderActivity::class.java) {
            // «Camera» is the bucket_display_name shared by both rows in Pictures, so the list
            // shows a single album.
            tapText({ shown<AlbumsFragment>(R.id.gallery_nav_host).requireView() }, "Camera")
            val gallery = shown<GalleryFragment>(R.id.gallery_nav_host)
            val grid = gallery.view("chat_gallery_recycler") as RecyclerView
            // Two children for the two rows in Pictures.
            waitFor(what = "the album's pictures (${grid.adapter?.itemCount})") { layout(); grid.childCount == 2 }
            grid.getChildAt(0).performClick()
            // the picked picture shows its mark
            waitFor(what = "picked picture marked") {
                layout(); grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.ImageView>(R.id.item_gallery_check_box)
                    ?.let { it.isShown && it.drawable != null } == true
            }
            // The second picture is picked by its adapter position; the done button then returns
            // both to the chat.
            grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            gallery.view("chat_bottom_done_view").performClick()
        }
        // Each picked picture must end up as its own uploaded row.
        Pictures.files.forEach { chat.attachmentRow(it.name, ChatAttachmentScreenData.Status.UPLOADING_DONE) }

        // a selfie: the front camera (a device) takes the picture, the customer confirms it, it is uploaded and sent
        val cameras = main.getSystemService(CameraManager::class.java)
        // Adds camera "1" facing front, so the selfie screen finds a front camera to open.
        shadowOf(cameras).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_FRONT)
        })
        lateinit var selfie: String
        runForResult(chat.attach(R.string.chat_attach_selfie), ChatSelfieActivity::class.java) {
            val camera = shown<ChatSelfieFragment>(R.id.selfie_nav_host)
            camera.view("chat_selfie_shot_button").performClick()
            // Must follow the shot button click; the callback gets the JPEG bytes with a rotation
            // of 270.
            camera.cameraView.onPictureToken!!(jpeg(), 270) // the camera's picture, as its image reader hands it on
            val confirm = shown<ChatPhotoConfirmFragment>(R.id.selfie_nav_host)
            // The confirm screen's file path gives the name that the server and the rows are
            // checked against.
            selfie = File(confirm.navArgs.filePath).name
            confirm.view("chat_confirm_photo_ok_button").performClick()
        }
        waitFor(what = "selfie at the server") { StandIn.server.chatReceived(PHONE).any { selfie in it } }
        val selfieRow = chat.attachmentRow(selfie, ChatAttachmentScreenData.Status.UPLOADING_DONE)
        waitFor(what = "selfie drawn in its row") { (chat.rowView(selfieRow).all().first { it.id == R.id.item_chat_image } as android.widget.ImageView).drawable != null }

        // a PDF from the device's documents app; the file storage refuses its upload, the failed row's
        // sheet sends it again, then it opens in the chat's PDF viewer
        org.apache.pdfbox.pdmodel.PDDocument().use { it.addPage(org.apache.pdfbox.pdmodel.PDPage()); it.save(Documents.file) }
        Robolectric.setupContentProvider(Documents::class.java, "ru.zenrolio.test.documents")
        // With 1 passed, the first upload fails and the resend right after is expected to go
        // through.
        StandIn.server.refuseUploads(1)
        chat.pickDocument()
        // The same file name as the later rows; only the status tells them apart.
        val failed = chat.attachmentRow(Documents.file.name, ChatAttachmentScreenData.Status.UPLOADING_ERROR)
        chat.onFailedUpload(failed, R.id.resend)
        val doc = chat.attachmentRow(Documents.file.name, ChatAttachmentScreenData.Status.UPLOADING_DONE)
        chat.rowView(doc).all().first { it.id == R.id.item_chat_attachment_view }.performClick()
        // Tapping the uploaded document opens the PDF viewer inside the chat host; back returns to
        // the chat.
        screen<PdfViewerFragment>()
        @Suppress("DEPRECATION") main.onBackPressed()
        screen<ChatFragmentInternal>()

        // the customer cancels an upload still under way (a slow storage), then deletes it from its sheet, opened by its retry glyph
        StandIn.server.holdUploads(true)
        chat.pickDocument()
        val loading = chat.attachmentRow(Documents.file.name, ChatAttachmentScreenData.Status.UPLOADING)
        // The icon on an uploading row cancels the upload, and the row turns UPLOADING_ERROR.
        chat.rowView(loading).all().first { it.id == R.id.item_chat_attachment_icon }.performClick()
        val cancelled = chat.attachmentRow(Documents.file.name, ChatAttachmentScreenData.Status.UPLOADING_ERROR)
        // Released before the delete, so the held upload does not stay pending for later steps.
        StandIn.server.holdUploads(false)
        chat.onFailedUpload(cancelled, R.id.delete, byGlyph = true)
        waitFor(what = "failed row removed") { chat.rows.none { (it as? OutgoingWithAttachmentRow)?.attachment?.status == ChatAttachmentScreenData.Status.UPLOADING_ERROR } }
        // Exactly one contract.pdf row remains: the one resent earlier, the cancelled one having
        // been deleted.
        assertEquals(1, chat.rows.count { (it as? OutgoingWithAttachmentRow)?.attachment?.name == Documents.file.name })
    }

    /** The device's picture store (MediaStore; Robolectric has none, a stand-in here): two pictures of the album "Camera". */
    class Pictures : ContentProvider() {
        /**
         * IMG_0001.jpg and IMG_0002.jpg in the temp directory, written by the test before the
         * provider is registered.
         */
        companion object { val files = (1..2).map { File(System.getProperty("java.io.tmpdir"), "IMG_000$it.jpg") } }
        /**
         * An in-memory SQLite database (create(null)) with one row per file, built when the
         * provider is created.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, _display_name TEXT, " +
                "datetaken INTEGER, date_added INTEGER, date_modified INTEGER, _data TEXT, _size INTEGER)")
            // _id is i+1, matching the index openFile derives from the last path segment; the date
            // columns are i, so the second picture is the newest.
            files.forEachIndexed { i, f ->
                execSQL("INSERT INTO images VALUES (?, 'camera', 'Camera', ?, ?, ?, ?, ?, ?)", arrayOf(i + 1, f.name, i, i, i, f.path, f.length()))
            }
        }
        override fun onCreate() = true
        /**
         * A numeric last segment selects a single row by _id and ignores the caller's selection
         * and sort. Any other segment runs the caller's selection, arguments and sort over the
         * whole table. For example, a URI ending in /2 returns the row of IMG_0002.jpg.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            uri.lastPathSegment!!.toLongOrNull().let { id ->
                if (id == null) db.query("images", projection, selection, args, null, null, sort)
                else db.query("images", projection, "_id=?", arrayOf("$id"), null, null, null)
            }
        /**
         * A segment of 2 opens files[1]; a non-numeric segment throws.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Nothing can be inserted, deleted or updated: these return null and 0.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The device's documents app (a stand-in here): one PDF, with its name. */
    class Documents : ContentProvider() {
        companion object { val file = File(System.getProperty("java.io.tmpdir"), "contract.pdf") }
        override fun onCreate() = true
        /**
         * Returns one row whatever the URI: the file's name and its length at query time.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file.name, file.length())) }
        /**
         * Every URI opens the same PDF, read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

/** Steps of the customer on the chat screen, shared by the chat's from-start tests. */
abstract class ChatScreenSteps {
    /** The app of a test leaves no chat connected for the next one (one stand-in server per JVM). */
    @After
    fun leave() {
        // runCatching keeps the teardown from failing when a test never connected the chat or the
        // wait times out.
        runCatching { Chat.get().stopChat(); waitFor(what = "chat closed") { !StandIn.server.chatConnected(PHONE) } }
    }

    /**
     * Set by openChat; every helper below reads it.
     */
    protected lateinit var main: MainActivity
    /**
     * The chat's own navigation host, found inside the Chat tab; screen() reads its fragments.
     */
    protected lateinit var host: NavHostFragment

    /** Sign-up (or sign-in again, on the phone screen), then the Chat tab: the chat's own navigation host and its screen once the message bar takes input. */
    protected fun openChat(number: String = PHONE, app: MainActivity = launch()): ChatFragmentInternal {
        // Assigned before signUp so that the helpers see the activity in use.
        main = app
        signUp(main, number)
        // The cast fails if the Chat tab's container does not hold a NavHostFragment.
        host = main.chatTab().childFragmentManager.findFragmentById(R.id.chatContainerView) as NavHostFragment
        val chat = screen<ChatFragmentInternal>()
        // The wait message records the chat feature's state and whether the screen is resumed, for
        // diagnosis; only the enabled input field ends the wait.
        waitFor(what = "message bar enabled (${ChatComponentHolder.getComponent().chatFeature().state.let { "inited ${it.isChatInited} welcome ${it.welcomeMenuIsShown} rows ${it.messages.size}" }}, resumed ${chat.isResumed})") { (chat.view("chat_send_message_bar_input_message") as EditText).isEnabled }
        return chat
    }

    /** The chat host's top screen or dialog once it is of type T and shown. */
    protected inline fun <reified T : Fragment> screen(): T {
        waitFor(what = "chat screen ${T::class.simpleName} (now ${host.childFragmentManager.fragments.lastOrNull()})") {
            // The last fragment of the host is the top one, dialog fragments included; a non-null
            // view means it has been created.
            host.childFragmentManager.fragments.lastOrNull().let { it is T && it.view != null }
        }
        return host.childFragmentManager.fragments.last() as T
    }

    /**
     * Read from the adapter on every access, so it always reflects the latest list.
     */
    protected val ChatFragmentInternal.rows: List<ChatRow>
        get() = ((view("recycler_view") as RecyclerView).adapter as ChatAdapter).rows

    /**
     * Waits until a row of type T with exactly this text also passes the filter, which defaults to
     * always true.
     */
    protected inline fun <reified T : MessageRow> ChatFragmentInternal.row(text: String, crossinline also: (T) -> Boolean = { true }): T {
        waitFor(what = "${T::class.simpleName} \"$text\" (rows: ${rows.map { (it as? MessageRow)?.message }}, state: " +
            "${ChatComponentHolder.getComponent().chatFeature().state.messages.map { (it as? MessageRow)?.message }}, resumed $isResumed)") {
            rows.any { it is T && it.message == text && also(it) }
        }
        return rows.first { it is T && it.message == text } as T
    }

    protected fun ChatFragmentInternal.send(text: String) {
        // layout() runs first so that isShown reflects the current screen.
        waitFor(what = "message bar on screen") { main.layout(); view("chat_send_message_bar_action_button").isShown }
        (view("chat_send_message_bar_input_message") as EditText).setText(text)
        view("chat_send_message_bar_action_button").performClick()
    }

    /** The row's view on screen (the list is laid out bottom-up, newest first). */
    protected fun ChatFragmentInternal.rowView(row: ChatRow): android.view.View {
        val list = view("recycler_view") as RecyclerView
        lateinit var found: android.view.View
        // Waits until the row, found by its id, is bound on screen, laying the screen out before
        // each check.
        waitFor(what = "row on screen") {
            main.layout()
            list.findViewHolderForAdapterPosition(rows.indexOfFirst { it.id == row.id })?.itemView?.also { found = it } != null
        }
        return found
    }

    /**
     * Opens the row's context menu with a long press, clicks the item by its label text, and waits
     * until the chat screen is back on top.
     */
    protected fun ChatFragmentInternal.longPress(row: ChatRow, item: Int) {
        rowView(row).performLongClick()
        screen<ChatContextMenuDialog>().requireView().clickText(getString(item))
        screen<ChatFragmentInternal>()
    }

}
