/*
 * Exercises the schedule screen end to end against a local server, using a real Retrofit client,
 * the real scan and schedule repositories and their mappers, and callback-driven fakes for
 * navigation, errors, resources and prices. viewModel() signs in, wires everything and also sets
 * the scanProvider and scheduleRepository fields, so it must run before load(), which reads
 * scanProvider through args(). Screens the view model navigates to are recorded in pushed, and
 * errors passed to the error handler are recorded in failures, so tests can assert on them or
 * print them when a wait runs out. Setting status before viewModel() overrides every payment
 * status check.
 */
package ru.zenrolio.schedule.impl.presentation.view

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.auth.api.OtpTimer
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.qr.internal.impl.domain.fake
import ru.zenrolio.result.api.ResultAdditionTextItem
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.resources.ResourcesProvider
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
import ru.zenrolio.scan.impl.domain.ScanProviderImpl
import ru.zenrolio.schedule.api.ScheduleArgs
import ru.zenrolio.schedule.api.ScheduleObject
import ru.zenrolio.schedule.api.ScheduleSubscriptionBannerArg
import ru.zenrolio.schedule.api.ScheduleSubscriptionButtonArg
import ru.zenrolio.schedule.api.SocialEngineeringBottomSheetArgs
import ru.zenrolio.schedule.impl.data.mapper.CheckPaymentStatusDtoToModelMapper
import ru.zenrolio.schedule.impl.data.mapper.PaymentResultDtoToModelMapper
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringDtoToModelMapper
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringFlagDtoToModelMapper
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringOtpCountdownDtoToModelMapper
import ru.zenrolio.schedule.impl.data.repository.ScheduleRepositoryImpl
import ru.zenrolio.schedule.impl.data.repository.model.PaymentStatus
import ru.zenrolio.schedule.impl.data.retrofit.ScheduleApi
import ru.zenrolio.schedule.impl.data.retrofit.ScheduleRemoteStorageImpl
import ru.zenrolio.schedule.impl.domain.ScheduleInteractor
import ru.zenrolio.schedule.impl.domain.ScheduleRepository
import ru.zenrolio.schedule.impl.domain.SocialEngineeringInteractor
import ru.zenrolio.schedule.impl.presentation.view.social_engineering.SocialEngineeringViewModel
import ru.zenrolio.schedule.impl.presentation.mapper.DateHeadersFormatter
import ru.zenrolio.schedule.impl.presentation.mapper.PaymentDescriptionFormatter
import ru.zenrolio.schedule.impl.presentation.mapper.ScheduleItemToPaymentViewMapper
import ru.zenrolio.stub.StubServer
import ru.zenrolio.ui.delegates.ClickableAmountPartInChipGroupRow
import ru.zenrolio.ui.delegates.PaymentRow
import ru.zenrolio.ui.delegates.PremiumSubscriptionRow

/** The schedule of a scanned QR lists its split variants; choosing a chip shows that variant's payments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleViewModelTest {

    /**
     * JUnit makes a new test class instance for each test method, so every test gets its own
     * server, recorded screens and failures.
     */
    private val server = StubServer().start(0)
    private val http = OkHttpClient()
    /**
     * Holds every Throwable passed to a QrErrorHandler method whose name starts with handleError;
     * it is only read to enrich assertion messages.
     */
    private val failures = mutableListOf<Throwable>()
    /**
     * Assigned only inside viewModel(); the anti-fraud test reuses it so its sheet talks to the
     * same repository and server session.
     */
    private lateinit var scheduleRepository: ScheduleRepositoryImpl
    /**
     * Appended by the navigation fake on each navigateTo call, in call order; tests check the
     * kinds of screens here instead of real navigation.
     */
    private val pushed = mutableListOf<AppScreen>()
    /**
     * Assigned only inside viewModel(), so args() fails with an uninitialized property error if
     * called first.
     */
    private lateinit var scanProvider: ScanProviderImpl
    /** When set, the status every payment check answers with. */
    private var status: PaymentStatus? = null

    /** The args the scan hands the schedule: the QR and the payment its sum request opened. */
    private fun args(sumKop: Long): ScheduleArgs {
        // The QR is issued by the server for the given sum, and the sum request below opens the
        // payment whose id the schedule later pays.
        val qr = server.sbpQr(sumKop)
        // runBlocking is needed because fetchQrSum suspends and this helper runs on the test
        // thread.
        return ScheduleArgs(qrLink = qr, sum = sumKop, paymentId = runBlocking { scanProvider.fetchQrSum(qr) }.paymentId)
    }

    /**
     * Sends JSON straight to the server outside Retrofit, for the sign-in steps that come before
     * the schedule client exists.
     */
    private fun post(path: String, body: String, bearer: String? = null): JsonObject {
        val request = Request.Builder().url(server.url() + path)
            .header("Terminal-Id", "feat2-schedule")
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response even when parsing throws; a blank body becomes an empty
        // JsonObject, so steps whose reply is ignored never fail on empty replies.
        http.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    /**
     * Runs the four light-registration steps in flow order, each authorized by the session token
     * from the first step, and returns that token for the schedule client.
     */
    private fun signIn(): String {
        val phone = "+79990000001"
        val session = post("api/mobile/v1/auth/lightreg/session", "{}").get("token").asString
        post("api/mobile/v1/auth/lightreg/phone", "{\"phone\":\"$phone\"}", session)
        // The code is read back from the server for the phone registered in the step above, so
        // this step only works after it.
        post("api/mobile/v1/auth/lightreg/otp", "{\"code\":\"${server.lastOtp(phone)}\",\"agreement\":true}", session)
        post("api/mobile/v1/auth/lightreg/pinbio", "{\"pin\":\"1234\"}", session)
        return session
    }

    /**
     * Each call signs in again and rebuilds the whole graph, so one test should call it once and
     * keep the result.
     */
    private fun viewModel(): ScheduleViewModel {
        val token = signIn()
        // Every Retrofit request carries the signed-in token through this interceptor, so ScanApi
        // and ScheduleApi calls are authorized without extra setup.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // The lenient Gson tolerates looser JSON from the server than strict parsing would.
        val retrofit = Retrofit.Builder().baseUrl(server.url()).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
        // The same button mapper is shared by the bottom sheet, schedule list and banner mappers.
        val buttons = SubscriptionButtonDtoToModelMapper()
        // The same bank recipient mapper serves both the QR sum and the check payment mappers.
        val bank = BankRecipientDtoToModelMapper()
        val scanRepository = ScanRepositoryImpl(
            ScanRemoteStorageImpl(retrofit.create(ScanApi::class.java)),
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
        scheduleRepository = ScheduleRepositoryImpl(
            ScheduleRemoteStorageImpl(retrofit.create(ScheduleApi::class.java)),
            PaymentResultDtoToModelMapper(),
            CheckPaymentStatusDtoToModelMapper(),
            SocialEngineeringDtoToModelMapper(SocialEngineeringFlagDtoToModelMapper()),
            SocialEngineeringOtpCountdownDtoToModelMapper(),
        )
        scanProvider = ScanProviderImpl(scanRepository)
        val localization = fake<LocalizationProvider>()
        // getStringArray answers with twelve labels, month 1 to month 12, which
        // DateHeadersFormatter and the payment mapper can index by month; every other call answers
        // null.
        val resources = fake<ResourcesProvider> { name, _ ->
            if (name == "getStringArray") Array(12) { "month ${it + 1}" } else null
        }
        // Records the screen and returns null for every method, so no real navigation happens.
        val navigation = fake<NavigationDelegate> { name, args -> if (name == "navigateTo") pushed += args[0] as AppScreen; null }
        // format renders its first argument followed by a space and the ruble sign, e.g. 500
        // becomes "500 ₽"; the banner test strips that suffix back off.
        val prices = fake<PriceFormatter> { name, args -> if (name == "format") "${args[0]} ₽" else null }
        return ScheduleViewModel(
            ScheduleInteractor(object : ScheduleRepository by scheduleRepository {
                override suspend fun checkPaymentStatus(paymentId: String) =
                    scheduleRepository.checkPaymentStatus(paymentId).let { it.copy(status = status ?: it.status) }
            }, scanProvider),
            fake<QrErrorHandler> { name, args -> if (name.startsWith("handleError")) failures += args[0] as Throwable; null },
            navigation,
            localization,
            resources,
            ScheduleItemToPaymentViewMapper(resources, localization, PaymentDescriptionFormatter(localization, resources), navigation, prices),
            DateHeadersFormatter(resources),
            DispatchersContainer(),
            prices,
            fake<ConfigProvider> { name, _ -> if (name == "getConfigDefault") false else null },
            fake<MetricsWrapperProvider>(),
        )
    }

    /**
     * Polls up to 100 times, 50 ms apart, so it gives up after about five seconds; it returns
     * quietly on timeout and leaves the failure to the caller's assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            // Under Robolectric, work posted to the main looper runs only when the looper is
            // idled, so each round drains it before testing the condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Opens the schedule for a scan of [sumKop] and waits for it to show. */
    private fun ScheduleViewModel.load(sumKop: Long): ScheduleViewModel = apply {
        val args = args(sumKop)
        // The args are set both on the shared ScheduleObject and on the view model itself before
        // loading.
        ScheduleObject.scheduleArgs = args
        scheduleArgs = args
        loadScheduleData()
        // screenData stays null until the schedule is loaded and rendered, so non-null marks the
        // end of loading.
        waitFor { screenData.getValue() != null }
    }

    @Test
    fun variantsAreShownAndAChipSwitchesTheSchedule() {
        // A sum of 150_000 is used where the tests need at least two variants, since both index 1.
        val viewModel = viewModel().load(150_000L)

        val first = viewModel.screenData.getValue() ?: error("no schedule: $failures")
        assertTrue(first.buttonPayVisible)
        // Exactly one chip row is expected, labelled with each variant's payment count as text,
        // e.g. variants of 3 and 6 payments give the labels "3" and "6".
        val chips = first.items.filterIsInstance<ClickableAmountPartInChipGroupRow>().single().data
        assertEquals(viewModel.variants.map { it.payments.size.toString() }, chips.listAmounts)
        // Before any chip is pressed, the first variant's payments are the ones shown.
        assertEquals(viewModel.variants[0].payments.size, first.items.filterIsInstance<PaymentRow>().size)

        // The callback is invoked with index 1 as a chip press would, and screenData is read
        // without waiting, so the switch is expected to update it synchronously.
        @Suppress("UNCHECKED_CAST")
        ((chips.listOnClickCallbacks[1] as RowCallback<(Int) -> Unit>).callback)(1)
        val second = viewModel.screenData.getValue()!!
        assertEquals(1, viewModel.selectedIndex)
        assertEquals(viewModel.variants[1].payments.size, second.items.filterIsInstance<PaymentRow>().size)
    }

    /** With the anti-fraud check on, the SMS code sent for the chosen schedule confirms the payment. */
    @Test
    fun antiFraudSmsCodeConfirmsThePayment() {
        // Set before viewModel(), so that sign-in and loading already run with the anti-fraud
        // check on.
        server.setSocialEngineering(true)
        val viewModel = viewModel()
        val phone = "+79990000001"
        // The code from sign-in is kept so the wait below can tell when a new code has been issued
        // for the schedule.
        val loginCode = server.lastOtp(phone)
        viewModel.load(90_000L)

        // The sheet gets a real SocialEngineeringInteractor over the repository that viewModel()
        // built, so its OTP requests reach the same server.
        val sheet = SocialEngineeringViewModel(
            OtpTimer(), DispatchersContainer(), fake<LocalizationProvider>(), fake<AuthProvider> { name, _ -> if (name == "getCurrentUser") "9990000001" else null },
            SocialEngineeringInteractor(scheduleRepository), fake<NavigationDelegate>(),
            fake<MetricsWrapperProvider>(), fake<ResourcesProvider>(),
        )
        // The sheet's args are set before requestOtp, for the schedule id and caption of the first
        // variant.
        sheet.bottomSheetArgs = SocialEngineeringBottomSheetArgs(viewModel.variants[0].scheduleId, viewModel.caption)
        sheet.requestOtp(viewModel.variants[0].scheduleId, viewModel.caption)
        // Waits until the server holds a code different from the login one, meaning the request
        // reached it.
        waitFor { server.lastOtp(phone) != loginCode }
        // The fresh code is entered, and confirmation is signalled through otpConfirmedEvent
        // rather than by navigation.
        sheet.onOtpEnteredAndConfirmed(server.lastOtp(phone))
        waitFor { sheet.otpConfirmedEvent.getValue() != null }
        assertTrue("not confirmed: ${sheet.screenData.getValue()}", sheet.otpConfirmedEvent.getValue() != null)
    }

    /** A payment row's link opens its explanation; each payment row keeps its own id. */
    @Test
    fun paymentRowOpensItsExplanation() {
        val viewModel = viewModel().load(60_000L)

        val rows = viewModel.screenData.getValue()!!.items.filterIsInstance<PaymentRow>()
        // Row ids must be unique; duplicated ids would make the set smaller than the list.
        assertEquals(rows.size, rows.map { it.id }.toSet().size)
        @Suppress("UNCHECKED_CAST")
        ((rows[0].data.onLinkClickedCallback as RowCallback<(String) -> Unit>).callback)("")
        // single() also proves that loading itself navigated nowhere before the link was pressed.
        assertTrue(pushed.single() is AppScreen.InfoDescription)
    }

    /** The banner's pay button of a chosen second variant pays that variant's first part. */
    @Test
    fun bannerPaysTheFirstPartOfTheChosenVariant() {
        val viewModel = viewModel().load(150_000L)

        // The button action "pay_first_part" is what the banner's right button should trigger.
        val banner = ScheduleSubscriptionBannerArg("Premium", "", ScheduleSubscriptionButtonArg("Pay", "pay_first_part"))
        // Every variant gets the banner, so whichever one is selected shows it.
        viewModel.variants = viewModel.variants.map { it.copy(subscriptionBanner = banner) }
        viewModel.selectedIndex = 1
        // Rebuilds the screen for index 1 so the banner row of the second variant appears.
        viewModel.updateLoadData(1, true, "", "", "", "", "", emptyList())
        val row = viewModel.screenData.getValue()!!.items.filterIsInstance<PremiumSubscriptionRow>().single()
        row.data.rightButtonCallback!!.callback()
        // Payment runs asynchronously and ends by pushing a Result screen.
        waitFor { pushed.any { it is AppScreen.Result } }

        val result = pushed.filterIsInstance<AppScreen.Result>().singleOrNull() ?: error("no result: $failures $pushed")
        // The first additional item holds the paid sum, e.g. "- 500 ₽", which the next line strips
        // to 500.0 and compares with the second variant's first payment.
        val paid = ((result.args as ResultArgs).additionalItems.first() as ResultAdditionTextItem).text
        assertEquals(viewModel.variants[1].payments.first().amount.toDouble(), paid.removePrefix("- ").removeSuffix(" ₽").toDouble(), 0.0)
    }

    /** A payment status the app does not know ends on the failure screen, not on an endless spinner. */
    @Test
    fun anUnknownPaymentStatusShowsTheFailure() {
        // Set before viewModel() so the delegating repository reports UNKNOWN on every status
        // check.
        status = PaymentStatus.UNKNOWN
        val viewModel = viewModel().load(90_000L)

        // payFirstPart is called directly for the first variant, with no banner involved.
        viewModel.payFirstPart(viewModel.variants[0])
        waitFor { pushed.any { it is AppScreen.Result } }
        // The result screen must be pushed even though no check ever reports a known status.
        assertTrue("no result: $failures $pushed", pushed.any { it is AppScreen.Result })
    }
}
