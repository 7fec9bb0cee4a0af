/*
 * Skips onboarding with a real repository and local storage on the app's onboardingDataStore. It
 * then reads the flag back from that DataStore and checks that navigation was reset to a new root
 * screen.
 */
package ru.zenrolio.onboarding.impl

import android.os.Looper
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.auth.impl.MainDispatchers
import ru.zenrolio.auth.impl.stub
import ru.zenrolio.datastore.extensions.onboardingDataStore
import ru.zenrolio.onboarding.impl.data.local.OnboardingLocalStorageImpl
import ru.zenrolio.onboarding.impl.data.repository.OnbordingRepositoryImpl
import ru.zenrolio.onboarding.impl.presentation.pages.viewmodel.OnboardingViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingSkipTest {

    @Test
    fun skipWritesTheShownFlagThatTheStartReadsAndOpensAuth() {
        val context = RuntimeEnvironment.getApplication()
        val navigation = mutableListOf<String>()
        // Navigation calls are recorded in navigation, and resources answer "res:" plus their
        // first argument.
        val model = OnboardingViewModel(
            stub(), stub(navigation),
            OnbordingRepositoryImpl(OnboardingLocalStorageImpl(context.onboardingDataStore)),
            MainDispatchers, stub { _, args -> "res:${args[0]}" }, stub()
        )
        model.skipOnboard(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The stored value must equal the key's own name, "ONBOARDING_WAS_SHOWN".
        val key = stringPreferencesKey("ONBOARDING_WAS_SHOWN")
        // The write ends on DataStore's own thread: wait for it, as the next start's read would
        var shown: String? = null
        // Up to 50 tries with 100 ms sleeps, about 5 seconds in all; once a value is read, the
        // sleeps stop.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // The elvis keeps the first non-null value and skips further reads.
            shown = shown ?: runBlocking { context.onboardingDataStore.data.first()[key] }
            if (shown == null) Thread.sleep(100)
        }
        assertEquals("ONBOARDING_WAS_SHOWN", shown)
        // single fails unless navigation got exactly one call.
        assertTrue(navigation.single().startsWith("newRootScreen("))
    }
}
