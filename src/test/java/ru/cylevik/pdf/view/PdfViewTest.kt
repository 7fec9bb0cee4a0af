/*
 * Writes a two-page PDF to the cache directory, loads it into PdfView and checks that the wrapped
 * PDFView counts two pages. The load reports back through a PdfRequestLifecycleObserver. The test
 * polls the main looper until onLoaded or onError fires.
 */
package ru.cylevik.pdf.view

import android.app.Application
import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cylevik.pdf.legacy.androidpdfviewer.PDFView
import ru.cylevik.pdf.view.observer.PdfRequestLifecycleObserver
import java.io.File

/** A PDF file opens in the viewer, which reports its pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfViewTest {

    /**
     * A minimal document: a catalog pointing to a page tree whose Kids list holds two pages and
     * whose Count is 2.
     */
    private val pdf = """%PDF-1.4
1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj
2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>> endobj
3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 612 792]>> endobj
4 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 300 400]>> endobj
trailer <</Root 1 0 R>>
%%EOF
"""

    @Test
    fun fileIsLoadedWithItsPages() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PdfView(activity)
        activity.setContentView(view)
        // ISO_8859_1 writes each character as exactly one byte.
        val file = File(activity.cacheDir, "two-pages.pdf").apply { writeText(pdf, Charsets.ISO_8859_1) }
        var loaded = false
        var error: Throwable? = null
        view.addRequestLifecycleObserver(object : PdfRequestLifecycleObserver {
            override fun onLoadStarted() = Unit
            override fun onLoaded() { loaded = true }
            override fun onError(failure: Throwable) { error = failure }
        })

        view.load(file)
        // Up to 100 rounds of 50 ms, about 5 s in total, stopping at the first callback.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded || error != null) break
            Thread.sleep(50)
        }

        // error.toString() is the failure message, so the cause shows up if loading fails.
        assertNull(error?.toString(), error)
        // PdfView is expected to hold the PDFView as its first child, and its page count must
        // match the Count of 2.
        assertEquals(2, (view.getChildAt(0) as PDFView).pageCount)
    }
}
