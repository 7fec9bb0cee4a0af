/*
 * Extends ChatScreenSteps for openChat, the row and screen lookups, and main. The test builds a
 * two-page PDF with PDFBox, uploads it to StandIn.server's file storage by a multipart PUT, and
 * has the operator send its id. It then opens the file in the viewer and taps on and beside the
 * first page's link. Export runs twice through the Downloads provider, registered under the
 * MediaStore authority, so both copies land as files. Last, a message with an id the storage lacks
 * must fail its download and return the row to not downloaded.
 */
package ru.zenrolio.app

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow
import ru.cylevik.chat.presentation.view.ChatFragmentInternal
import ru.cylevik.chat.presentation.view.pdf.PdfViewerFragment
import ru.cylevik.pdf.legacy.androidpdfviewer.PDFView
import ru.zenrolio.R
import ru.zenrolio.app.AppDriver.PHONE
import ru.zenrolio.app.AppDriver.all
import ru.zenrolio.app.AppDriver.waitFor
import ru.zenrolio.host.StandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** From the app's start: a PDF the operator sends is downloaded from the server, the app's PDF viewer
 *  shows its pages and saves it to the device's Downloads. */
@RunWith(RobolectricTestRunner::class)
class PdfFromStartTest : ChatScreenSteps() {
    companion object {
        @BeforeClass @JvmStatic
        fun device() = AppDriver.device()
    }

    @Test
    fun operatorsPdfShowsItsPagesAndIsSavedToDownloads() {
        val chat = openChat()
        // the operator's console puts a two-page contract into the chat's file storage and sends it (the file's id)
        // its first page links the offer (a letter-size page, 612 x 792 points; the link 50 points below the top)
        val offer = "https://zenrolio.example/offer"
        // PDPage() defaults to letter size, 612 x 792 points, which the tap scale below assumes.
        val pdf = ByteArrayOutputStream().also { out -> PDDocument().use { repeat(2) { _ -> it.addPage(PDPage()) }
            // PDF coordinates start at the bottom left: the rectangle spans x 100–300 and y
            // 692–742. Measured from the top, that is 50–100 points down.
            it.getPage(0).annotations.add(PDAnnotationLink().apply { rectangle = PDRectangle(100f, 692f, 200f, 50f); action = PDActionURI().apply { uri = offer } })
            it.save(out) } }.toByteArray()
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "contract.pdf", pdf.toRequestBody("application/pdf".toMediaType())).build()
        // The storage answers with JSON whose "result" is the stored file's id.
        val id = OkHttpClient().newCall(Request.Builder().url(StandIn.server.url() + "files").put(upload).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("result") }
        // The attachment's "result" carries that id, and its size is the real byte count.
        StandIn.server.operatorSends(PHONE, """{"type":"MESSAGE","text":"Договор","attachments":[{"result":"$id",
            "optional":{"name":"contract.pdf","size":${pdf.size},"type":"application/pdf"}}]}""")

        // a tap downloads it and the viewer shows its pages
        chat.rowView(chat.row<IncomingAttachmentRow>("Договор")).all().first { it.id == R.id.item_chat_attachment_view }.performClick()
        val viewer = screen<PdfViewerFragment>()
        // The PDFView is the viewer container's first child.
        val pages = viewer.pdfView.getChildAt(0) as PDFView
        waitFor(what = "pages shown") { pages.pageCount == 2 }
        // a tap beside the link opens nothing, a tap on it opens the offer (the page fills the view's width)
        fun tap(xPt: Float, yPt: Float) {
            // Points become pixels at the view's width over 612. At 1080 px the scale is about
            // 1.765, so tap(200, 75) lands at about (353, 132).
            val scale = pages.width / 612f
            pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xPt * scale, yPt * scale, 0))
            // A down at 0 ms and an up at 10 ms at the same point make a single tap.
            pages.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, xPt * scale, yPt * scale, 0))
            // Advances the main looper a second, so handling of the tap that is posted for later
            // runs before opened() looks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Drains every queued started activity and keeps the data of the ACTION_VIEW ones.
        fun opened() = generateSequence { shadowOf(main).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString }.toList()
        // Called once to discard anything started before the taps.
        opened()
        // A y of 400 points lies outside the link's band of 50–100 points from the top, so nothing
        // must open.
        tap(200f, 400f)
        assertEquals(emptyList<String>(), opened())
        // The point (200, 75) lies inside x 100–300 and y 50–100 from the top, so the offer's uri
        // must open.
        tap(200f, 75f)
        assertEquals(listOf(offer), opened())

        // the toolbar's export saves it to the device's Downloads (MediaStore)
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        val menu = viewer.requireView().findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.exportItem).isVisible)
        menu.performIdentifierAction(R.id.exportItem, 0)
        waitFor(what = "saved") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.pdf_export_done) }
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertArrayEquals(pdf, File(downloads, "contract.pdf").readBytes())
        // exported again: MediaStore names the second copy apart
        ShadowToast.reset()
        menu.performIdentifierAction(R.id.exportItem, 0)
        waitFor(what = "saved again") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.pdf_export_done) }
        // The taken name gives the second copy " (1)", as Downloads.insert numbers it.
        assertArrayEquals(pdf, File(downloads, "contract (1).pdf").readBytes())

        @Suppress("DEPRECATION") main.onBackPressed()
        screen<ChatFragmentInternal>()

        // a file the storage no longer has: its download fails, the row says so and offers it again
        StandIn.server.operatorSends(PHONE, """{"type":"MESSAGE","text":"Акт","attachments":[{"result":"$id-lost",
            "optional":{"name":"act.pdf","size":10,"type":"application/pdf"}}]}""")
        chat.rowView(chat.row<IncomingAttachmentRow>("Акт")).all().first { it.id == R.id.item_chat_attachment_view }.performClick()
        waitFor(what = "download failed") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.chat_error_load_file) }
        // Waits until the row's attachment status is back to NOT_DOWNLOADED, so it can be fetched
        // again.
        chat.row<IncomingAttachmentRow>("Акт") { it.attachment?.status == ChatAttachmentScreenData.Status.NOT_DOWNLOADED }
    }

    /** The device's MediaStore downloads (Robolectric has none; a stand-in here): a row inserted is a new file in its folder
     *  (a name taken gets a number, as MediaStore does). */
    class Downloads : ContentProvider() {
        /**
         * Row ids are list positions plus one: the first file inserted gets id 1.
         */
        private val files = mutableListOf<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // RELATIVE_PATH is passed as the public directory name, and values must be non-null.
            val dir = Environment.getExternalStoragePublicDirectory(values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)).apply { mkdirs() }
            val name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
            // Tries the plain name, then numbered ones: "contract.pdf", then "contract (1).pdf",
            // and so on. createNewFile is false for a name already taken, so the first free name
            // wins.
            files += generateSequence(0) { it + 1 }.map { if (it == 0) File(dir, name) else File(dir, name.replace(".", " ($it).")) }
                .first { it.createNewFile() }
            // The id is the new list size, so it matches the file just added.
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
