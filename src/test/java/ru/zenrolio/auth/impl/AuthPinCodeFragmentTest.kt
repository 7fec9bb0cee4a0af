/*
 * Builds AuthPinCodeFragment inside a real activity and fragment tree so that it can reach its
 * AuthDeps, types a PIN and then a different confirmation, and checks the screen and the view
 * model afterwards. A Host fragment carries the dependency map, and proxies made by stub answer
 * each AuthDeps getter. The main looper is idled between steps, so work posted on MainDispatchers
 * runs in the same order a user would cause it. Only the navigation stub writes to calls, so an
 * empty list at the end means the fragment navigated nowhere.
 */
package ru.zenrolio.auth.impl

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.impl.presentation.pincode.view.AuthPinCodeFragment
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.HasDependencies
import ru.zenrolio.chat.delegate.ChatMediatorDelegate
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.resources.ResourcesProvider
import java.time.Duration

/** A confirmation that differs from the first PIN sends nothing and starts both entries over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthPinCodeFragmentTest {

    /**
     * Parent of the PIN fragment, whose depsMap offers the stubbed AuthDeps under its class key.
     */
    class Host(deps: AuthDeps) : Fragment(), HasDependencies {
        override val depsMap: Map<Class<out Deps>, Deps?> = mapOf(AuthDeps::class.java to deps)
    }

    @Test
    fun mismatchedConfirmationStartsOverWithoutSaving() {
        val calls = mutableListOf<String>()
        // Each AuthDeps getter is matched by its Java method name, because a Kotlin property is
        // read through its get method; a getter not listed here gets the stub's fallback answer.
        val deps = stub<AuthDeps> { name, _ ->
            when (name) {
                "getContext" -> RuntimeEnvironment.getApplication()
                "getBaseUrl" -> BaseUrl("http://127.0.0.1:9/", false)
                "getOkHttpClient" -> OkHttpClient()
                "getDispatchersContainer" -> MainDispatchers
                "getLocalizationProvider" -> stub<LocalizationProvider> { _, args -> "text:${args.firstOrNull()}" }
                "getResourcesProvider" -> stub<ResourcesProvider> { method, args -> if (method == "getString") "text:${args[0]}" else null }
                "getNavigationDelegate" -> stub<NavigationDelegate>(calls)
                "getMetricsWrapperProvider" -> stub<MetricsWrapperProvider>()
                "getOrdersProvider" -> stub<OrdersProvider>()
                "getNotificationProvider" -> stub<NotificationProvider>()
                "getChatMediatorDelegate" -> stub<ChatMediatorDelegate>()
                "getRawResourceProvider" -> object : RawResourceProvider() {
                    // Both loaders throw, so if the screen reads raw resources the test fails at
                    // once rather than running on invented data.
                    override fun <T> loadResourceList(modelClass: Class<T>, res: Int): List<T> = error("no mock host here")
                    override fun <T> loadResource(modelClass: Class<T>, res: Int): T = error("no mock host here")
                }
                else -> null
            }
        }
        // setup() takes the activity through create, start and resume, so fragments committed
        // after it are brought up to the resumed state straight away.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host(deps)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val pin = AuthPinCodeFragment()
        // The fragment is added by tag with no container, and commitNow runs the transaction
        // before returning, so its binding and viewModel can be used on the next lines.
        host.childFragmentManager.beginTransaction().add(pin, "pin").commitNow()
        // Runs whatever the fragment posted to the main looper while it started, including work
        // launched on MainDispatchers.
        shadowOf(Looper.getMainLooper()).idle()

        // The looper is idled after the first PIN so the screen handles it before the confirmation
        // is typed.
        pin.binding.authPincodePinViewFisrt.setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        pin.binding.authPincodePinViewSecond.setText("4321")
        // idleFor also moves the looper clock 400 ms forward, so tasks posted with a delay of up
        // to 400 ms run as well as the ones that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertEquals(View.VISIBLE, pin.binding.authPincodeErrorText.visibility)
        assertEquals("", pin.viewModel.pinCode)
        assertEquals("", pin.binding.authPincodePinViewFisrt.text.toString())
        assertEquals("", pin.binding.authPincodePinViewSecond.text.toString())
        // The list is filled only by the navigation stub, so an empty list shows that the mismatch
        // opened no screen.
        assertEquals(emptyList<String>(), calls)
    }
}
