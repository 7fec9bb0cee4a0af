/*
 * Chooses the app's first screen: onboarding when no onboarding flag can be read, otherwise
 * authentication. onCreate injects dependencies and then hands the launching intent's data and
 * task-root status to the deep link processor. Only when the processor reports the link as not
 * processed or not found does the activity fall back to its own start screen. The onboarding flag
 * is read from DataStore on a background dispatcher, and navigation then switches back to the main
 * thread.
 */
package ru.zenrolio

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.datastore.extensions.onboardingDataStore
import ru.zenrolio.deeplink.DeepLinkProcessStatus
import ru.zenrolio.deeplink.DeepLinkProcessor
import ru.zenrolio.navigation.RouterHolderFragmentActivity
import ru.zenrolio.navigation.core.AppScreen
import ru.cylevik.metric.api.MetricProvider

class MainActivity : RouterHolderFragmentActivity() {

    companion object

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var metricProvider: MetricProvider

    // Returns true when the onboarding flag is missing or cannot be read
    private suspend fun getOnboardingWasShown(): Boolean {
        val key = stringPreferencesKey("ONBOARDING_WAS_SHOWN")
        // Any failure while reading is turned into null, so it also counts as missing. For
        // example, a stored value of "true" gives false, and the Auth screen opens.
        return kotlin.runCatching {
            onboardingDataStore.data.first()[key]
        }
            .getOrNull() == null
    }

    private suspend fun initFirstScreen(shouldShowOnboarding: Boolean) {
        // The caller runs on Dispatchers.IO, so navigation is moved onto the main thread here.
        withContext(Dispatchers.Main) {
            if (shouldShowOnboarding) {
                navigationDelegate.navigateTo(AppScreen.WelcomeOnboarding())
            } else {
                navigationDelegate.navigateTo(AppScreen.Auth())
            }
        }
    }

    override fun initiateFragment() {
        // The DataStore read is disk work, so it runs on IO. lifecycleScope cancels it if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val shouldShowOnboarding = getOnboardingWasShown()
            initFirstScreen(shouldShowOnboarding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Injection comes before super.onCreate, so the injected fields are set before any later
        // step uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val isTaskRoot = isTaskRoot

        deepLinkProcessor.process(
            intent?.data,
            isTaskRoot,
            {
                // Any other status leaves the first screen to the deep link processor.
                when (it) {
                    DeepLinkProcessStatus.NOT_PROCESSED,
                    DeepLinkProcessStatus.PROCESSED_BUT_NOT_FOUND -> {
                        initiateFragmentProtected(savedInstanceState)
                    }

                    else -> Unit
                }
            }
        )
        // Clearing the data means any later read of this intent's data in the activity sees null.
        intent?.data = null
    }
}
