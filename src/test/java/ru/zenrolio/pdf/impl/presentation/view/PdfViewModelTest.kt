/*
 * Runs the PDF screen end to end: the view model is wired to the real PdfModule Retrofit stack
 * pointed at StandIn.server, so onLoadData performs a real HTTP download. Because the request runs
 * off the main thread, the tests poll with waitFor and drain the main looper between checks until
 * screen data or a navigation entry appears.
 */
package ru.zenrolio.pdf.impl.presentation.view

import android.app.Application
import android.os.Looper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.host.StandIn
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.pdf.api.PdfArgs
import ru.zenrolio.pdf.impl.data.repository.PdfRepositoryImpl
import ru.zenrolio.pdf.impl.di.PdfModule
import ru.zenrolio.pdf.impl.domain.PdfInteractor
import ru.zenrolio.pdf.impl.presentation.model.PdfScreenData

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfViewModelTest {

    private val navigation = mutableListOf<String>()

    /**
     * pdfArgs is set before the view model is returned, so every test has a URL in place before it
     * calls onLoadData.
     */
    private fun viewModel(url: String): PdfViewModel {
        val context = RuntimeEnvironment.getApplication()
        val retrofit = PdfModule.provideRetrofit(OkHttpClient(), BaseUrl(StandIn.server.url(), false), PdfModule.provideGson())
        val storage = PdfModule.provideFileDownloadRemoteStorage(PdfModule.provideFileDownloadApi(retrofit))
        return PdfViewModel(PdfInteractor(context, PdfRepositoryImpl(context, storage)), stub(navigation), stub(), MainDispatchers, stub())
            .also { it.pdfArgs = PdfArgs(url) }
    }

    /**
     * Checks the condition about every 10 ms and drains the main looper on each round; check
     * throws IllegalStateException if 10 seconds pass without the condition being met.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "nothing happened in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun documentIsDownloadedFromTheServerIntoTheAppFiles() {
        val model = viewModel(StandIn.server.url() + "static/doc/offer.pdf")
        model.onLoadData()
        waitFor { model.screenData.liveData.value != null }
        val file = (model.screenData.liveData.value as PdfScreenData).pdfFile
        // The saved file is expected to be named Document.pdf, not offer.pdf as in the URL.
        assertEquals("Document.pdf", file.name)
        // The content is read back from disk to confirm that the server's bytes were written, not
        // just that a file was created.
        assertTrue(file.readText().startsWith("%PDF") && "offer" in file.readText())
    }

    @Test
    fun aFailedDownloadLeavesTheScreen() {
        val model = viewModel(StandIn.server.url() + "no/such/document.pdf")
        model.onLoadData()
        waitFor { navigation.isNotEmpty() }
        // A failed download is expected to pop back to the root screen and post no screen data.
        assertEquals("popToRoot()", navigation.last())
    }
}
