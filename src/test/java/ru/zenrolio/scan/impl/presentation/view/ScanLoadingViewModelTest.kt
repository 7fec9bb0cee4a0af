/*
 * Runs the scan loading flow against a live StubServer. Each instance signs a customer in over
 * HTTP, then builds a real Retrofit ScanApi and the full mapper chain so that onLoadData reaches
 * the server. Depending on whether the QR carries a sum, the view model is expected to navigate to
 * the schedule or to the manual sum screen, which the test observes through pushed. The second
 * test reuses the interactor with the camera notification view model. Network work runs off the
 * main thread, so loops drain the main looper with short sleeps in between.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.app.Application
import android.os.Looper
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.payments.api.model.OverdueModel
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.qr.internal.impl.domain.fake
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scan.api.ManualSumArgs
import ru.zenrolio.scan.api.ScanLoadingArgs
import ru.zenrolio.scan.impl.data.mapper.BankRecipientDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.CheckPaymentDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.OverdueDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.QrSumDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.ScheduleListDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.SchedulePaymentDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.SubscriptionBannerDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.SubscriptionBottomSheetDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.SubscriptionButtonDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.SubscriptionDescriptionBlockDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.SubscriptionDtoToModelMapper
import ru.zenrolio.scan.impl.data.mapper.SubscriptionPartsButtonDtoToModelMapper
import ru.zenrolio.scan.impl.data.repository.ScanRepositoryImpl
import ru.zenrolio.scan.impl.data.retrofit.ScanApi
import ru.zenrolio.scan.impl.data.retrofit.ScanRemoteStorageImpl
import ru.zenrolio.scan.impl.domain.ScanLoadingInteractor
import ru.zenrolio.schedule.api.ScheduleArgs
import ru.zenrolio.stub.StubServer

/** A scanned QR goes to the schedule when it carries a sum, and to the manual sum otherwise. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanLoadingViewModelTest {

    /**
     * Property initializers run in declaration order, so the server is started before signIn uses
     * it to build token.
     */
    private val server = StubServer().start(0)
    private val http = OkHttpClient()
    /**
     * Computed at construction, so each test, which runs on a new instance, signs in afresh and
     * has the token before any interactor is built.
     */
    private val token = signIn()
    private val pushed = mutableListOf<AppScreen>()

    /**
     * Sends a JSON POST with the fixed Terminal-Id header and an optional bearer token, and parses
     * the reply as a JSON object.
     */
    private fun post(path: String, body: String, bearer: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .header("Terminal-Id", "feat2-test")
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response even if reading or parsing fails.
        http.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // A blank body becomes an empty object, so steps whose reply is ignored do not fail on
            // parsing.
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    /** Registers the seeded customer with the server's own OTP and a PIN. */
    private fun signIn(): String {
        val phone = "+79990000001"
        // The session token from this first call authorizes every later step and is also what
        // signIn returns.
        val session = post("api/mobile/v1/auth/lightreg/session", "{}").get("token").asString
        post("api/mobile/v1/auth/lightreg/phone", "{\"phone\":\"$phone\"}", session)
        // The code is taken from the server's lastOtp for the same phone, so the step submits
        // whatever code the server issued for it.
        post("api/mobile/v1/auth/lightreg/otp", "{\"code\":\"${server.lastOtp(phone)}\",\"agreement\":true}", session)
        post("api/mobile/v1/auth/lightreg/pinbio", "{\"pin\":\"1234\"}", session)
        return session
    }

    /**
     * Assembles the real data stack: an OkHttp client that adds the bearer token, Retrofit with a
     * lenient Gson converter, and the repository with its mapper tree.
     */
    private fun interactor(): ScanLoadingInteractor {
        // The interceptor sets Authorization on every request, so ScanApi calls are made as the
        // signed-in customer.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(server.url()).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build().create(ScanApi::class.java)
        // A single button mapper and a single bank mapper are shared by several of the mappers
        // below.
        val buttons = SubscriptionButtonDtoToModelMapper()
        val bank = BankRecipientDtoToModelMapper()
        val repository = ScanRepositoryImpl(
            ScanRemoteStorageImpl(api),
            QrSumDtoToModelMapper(bank),
            CheckPaymentDtoToModelMapper(
                ScheduleListDtoToModelMapper(
                    SchedulePaymentDtoToModelMapper(),
                    SubscriptionDtoToModelMapper(
                        SubscriptionPartsButtonDtoToModelMapper(),
                        SubscriptionBottomSheetDtoToModelMapper(buttons, SubscriptionDescriptionBlockDtoToModelMapper()),
                    ),
                    buttons,
                    SubscriptionBannerDtoToModelMapper(buttons),
                ),
                bank,
            ),
            OverdueDtoToModelMapper(),
        )
        // The payments feature reads the same overdue endpoint.
        return ScanLoadingInteractor(repository, fake<PaymentsProvider> { name, _ ->
            if (name == "process") OverdueModel(runBlocking { repository.isOverdue().isOverdue }) else null
        })
    }

    /**
     * Each call builds a fresh interactor and view model, so the two loads in one test share only
     * the pushed list.
     */
    private fun viewModel(): ScanLoadingViewModel {
        return ScanLoadingViewModel(
            interactor(),
            fake<NavigationDelegate> { name, args -> if (name == "navigateTo") pushed += args[0] as AppScreen; null },
            fake<QrErrorHandler>(),
            DispatchersContainer(),
            fake<LocalizationProvider>(),
            fake<ResourcesProvider>(),
            fake<MetricsWrapperProvider>(),
        )
    }

    /**
     * Sets the QR, starts loading and polls up to 100 times, 50 ms apart (about 5 seconds),
     * draining the main looper until something is pushed; on timeout it returns without error and
     * leaves the assertion to fail on an empty list.
     */
    private fun load(qr: String) {
        val viewModel = viewModel()
        viewModel.args = ScanLoadingArgs(qr, isFromDeeplink = false)
        viewModel.onLoadData()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (pushed.isNotEmpty()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun qrWithSumOpensTheScheduleAndQrWithoutSumAsksForIt() {
        val withSum = server.sbpQr(150_000L)
        load(withSum)
        // single() fails if loading pushed more than one screen.
        val schedule = (pushed.single() as AppScreen.Schedule).args as ScheduleArgs
        assertEquals(withSum, schedule.qrLink)
        // The sum of 150_000 passed to sbpQr is expected back unchanged as the schedule sum.
        assertEquals(150_000, schedule.sum.toInt())

        // pushed is cleared so that single() sees only the second navigation.
        pushed.clear()
        val withoutSum = server.sbpQr(null)
        load(withoutSum)
        val manual = (pushed.single() as AppScreen.ManualSum).args as ManualSumArgs
        assertEquals(withoutSum, manual.qrLink)
        // A QR without a sum is expected to route to manual entry, carrying the QR link through
        // with no sum in its info.
        assertNull(manual.qrInfo.sum)
    }

    /** Once the camera is allowed, a customer with no overdue payment goes to the scanner over the payments tab. */
    @Test
    fun grantedCameraOpensTheScanner() {
        val opened = mutableListOf<AppScreen>()
        // This navigation fake records newRootChain, whose first argument is the array of screens,
        // mapped to AppScreen in order.
        val viewModel = CameraIsTurnedOffNotificationViewModel(
            interactor(), DispatchersContainer(), fake<LocalizationProvider>(),
            fake<NavigationDelegate> { name, args -> if (name == "newRootChain") opened += (args[0] as Array<*>).map { it as AppScreen }; null },
        )
        viewModel.onCameraPermissionsGranted()
        // Uses the same polling as load, but breaks out instead of returning, so the assertion
        // always runs.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (opened.isNotEmpty()) break
            Thread.sleep(50)
        }
        // The chain is expected to be the bottom navigation root with the scanner on top of it.
        assertEquals(listOf("BottomNavigation", "Scan"), opened.map { it.screenName })
    }
}
