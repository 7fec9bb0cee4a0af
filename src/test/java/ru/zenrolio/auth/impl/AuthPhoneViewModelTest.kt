package ru.zenrolio.auth.impl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import ru.zenrolio.auth.impl.data.repository.AuthRepository
import ru.zenrolio.auth.impl.domain.phone.AuthPhoneInteractor
import ru.zenrolio.auth.impl.presentation.phone.viewmodel.AuthPhoneViewModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.result.api.WarningArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthPhoneViewModelTest {

    @Test
    fun unticketOfferWarnsAndSendsNothing() {
        val repository = mutableListOf<String>()
        val model = AuthPhoneViewModel(
            AuthPhoneInteractor(stub<AuthRepository>(repository)),
            stub(),
            stub { _, args -> "res:${args[0]}" },
            stub { _, args -> "loc:${args[0]}" },
            MainDispatchers,
            stub()
        )
        model.authPhone("9990000001")
        @Suppress("UNCHECKED_CAST")
        val warning = (model.warning.liveData.value as Event<WarningArgs>).getContent()
        assertTrue(warning != null)
        assertEquals(emptyList<String>(), repository)
    }
}
