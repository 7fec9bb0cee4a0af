/*
 * Checks two scoring flows against the shared StandIn server over the StandInSession HTTP client.
 * One repository feeds both view models. It is built lazily over real Retrofit and mappers, with a
 * local-storage stub that logs its calls into saved. The sign-up test selects the
 * government-services card and expects a navigateTo to a WebView plus a saved esia method. The
 * Mobile ID test expects a four-symbol code, submits the server's last OTP and expects a true
 * success event. Asynchronous results are polled with waitFor.
 */
package ru.zenrolio.scoring.impl

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.historyOperations.StandInSession
import ru.zenrolio.host.StandIn
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.orders.MainDispatchers
import ru.zenrolio.orders.stub
import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorage
import ru.zenrolio.scoring.impl.data.mapper.BindCardStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.BindCardUrlDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.MobileIdDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.PaymentDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringAdvantagesDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringLoginGovServiceDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.repository.ScoringRepositoryImpl
import ru.zenrolio.scoring.impl.data.retrofit.ScoringApi
import ru.zenrolio.scoring.impl.data.retrofit.ScoringRemoteStorageImpl
import ru.zenrolio.scoring.impl.domain.MobileIdInteractor
import ru.zenrolio.scoring.impl.domain.ScoringInteractor
import ru.zenrolio.scoring.impl.presentation.mobile_id.MobileIdBottomSheetViewModel
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model.TypeOfButton
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.viewmodel.ScoringVariantsOfSignUpViewModel
import ru.zenrolio.ui.delegates.ListCardsVariantsForSignUpRow

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoringStandInTest {

    /**
     * Stub navigation delegates fill this list. Entries are matched by method-name prefix, and
     * saved entries are matched as name(args).
     */
    private val navigation = mutableListOf<String>()
    private val saved = mutableListOf<String>()

    /**
     * Lazy, so the StandIn server and session are touched only when a test first uses the
     * repository. Each test instance builds its own.
     */
    private val repository by lazy {
        val api = Retrofit.Builder().baseUrl(StandIn.server.url()).client(StandInSession.client)
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(ScoringApi::class.java)
        ScoringRepositoryImpl(
            stub<ScoringLocalStorage>(saved),
            ScoringRemoteStorageImpl(
                api, BindCardUrlDtoToModelMapper(), BindCardStatusDtoToModelMapper(),
                ScoringStatusDtoToModelMapper(PaymentDtoToModelMapper()), ScoringAdvantagesDtoToModelMapper(),
                ScoringLoginGovServiceDtoToModelMapper(), MobileIdDtoToModelMapper(),
            )
        )
    }

    /**
     * Each pass idles the main looper and sleeps 10 ms. Unlike a fixed round count, check fails
     * the test once 10 s have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "nothing in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    // the advantage cards come from the server; the gov-services card opens the ESIA login page
    @Test
    fun variantsShowServerCardsAndGovServicesOpensEsiaLogin() {
        // The third stub returns a string built from its first argument. Resources answer
        // getString with "res:" plus the id, and one stub answers true to every call.
        val model = ScoringVariantsOfSignUpViewModel(
            ScoringInteractor(repository), stub(navigation), stub { _, args -> "app://scoring/${args[0]}" },
            stub { name, args -> if (name == "getString") "res:${args[0]}" else null }, MainDispatchers, stub { _, _ -> true }, stub(), stub(),
        )
        // The advantage cards come from the server. screenData fills only after the looper runs.
        model.loadCardOfAdvantages()
        waitFor { model.screenData.liveData.value != null }
        val cards = model.screenData.getValue()!!.items.filterIsInstance<ListCardsVariantsForSignUpRow>().single().data
        assertEquals(2, cards.listCards.size)

        @Suppress("UNCHECKED_CAST")
        (cards.visibleCurrentCardCallback as RowCallback<(Int) -> Unit>).callback(0)
        assertEquals(TypeOfButton.GOVERNMENT_SERVICE, model.buttonData.getValue()!!.typeOfButton)
        // The click is expected to save esia through local storage and navigate to a WebView. Both
        // are checked from the recorded lists.
        model.onButtonClick()
        waitFor { navigation.any { it.startsWith("navigateTo") } }
        assertTrue(navigation.toString(), navigation.any { it.startsWith("navigateTo") && "WebView" in it })
        assertTrue(saved.toString(), saved.any { it == "saveScoringMethod(esia)" })
    }

    // the Mobile ID code the server sent by SMS confirms the sheet
    @Test
    fun mobileIdCodeFromSmsConfirms() {
        // The last stub returns StandInSession.PHONE for any call, giving the sheet the phone
        // whose OTP the server keeps.
        val model = MobileIdBottomSheetViewModel(
            stub(navigation), stub { _, args -> "loc:${args[0]}" }, stub { _, args -> "res:${args[0]}" },
            MobileIdInteractor(repository), MainDispatchers, stub { _, _ -> StandInSession.PHONE },
        )
        model.onLoadData()
        // progressVisible turning false marks the end of loading, and only then is symbolsCount
        // read.
        waitFor { model.screenState.getValue()?.progressVisible == false }
        assertEquals(4, model.screenState.getValue()!!.symbolsCount)

        // Submits the exact code the server last produced for the session phone.
        model.checkOtpCode(StandIn.server.lastOtp(StandInSession.PHONE))
        waitFor { model.checkOtpSuccess.liveData.value != null }
        assertEquals(true, (model.checkOtpSuccess.liveData.value as Event<*>).getContent())
        // Cancels the resend timer so it does not keep running after the test.
        model.resendTimer?.cancel()
    }
}
