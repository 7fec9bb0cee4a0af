/*
 * Drives the field editor screen in Robolectric. A real FormFeature is started against a local
 * StubServer and loads the "partial_scoring" form. Once the form is loaded, a FieldPreview is
 * built from its "last_name" field, and a FieldFragment is hosted in an AppCompatActivity with
 * that preview as its argument. Text typed into the fragment's input is then polled for until it
 * appears as the field's value in the same form state. The form has to be fully loaded first,
 * because the preview takes the field's name, title and type from the form state.
 */
package com.garbetix.form.mvi.field

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.ExternalUpdatesSource
import com.garbetix.form.FieldFragmentArgs
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.NoOpCardScannerProvider
import com.garbetix.form.NoOpNfcScanner
import com.garbetix.form.NoOpPhoneScanner
import com.garbetix.form.NoOpUpdatesProvider
import com.garbetix.form.R
import com.garbetix.form.ResourceHolder
import com.garbetix.form.SpacedMoneyFormatter
import com.garbetix.form.StandInForms
import com.garbetix.form.StubCardDetailsProvider
import com.garbetix.form.ValidationRule
import com.garbetix.form.di.AdditionalParams
import com.garbetix.form.di.FormTheme
import com.garbetix.form.di.StartPage
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.providers.FormRxProvider
import com.garbetix.form.storages.contacts.ContactDeviceStorage
import com.garbetix.form.storages.form.FormApi
import com.garbetix.form.storages.form.FormRetrofitStorage
import com.garbetix.form.validation.FieldValidatorBuilder
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrolio.stub.StubServer

/** A value typed in the field editor reaches the form through FieldBinder and FieldFeature. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldScreenTest {

    /**
     * Built with the test instance, and JUnit makes a new instance for each test method, so every
     * test has its own server; stop shuts it down afterwards.
     */
    private val server = StubServer().start(0)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One logger is shared by the form, field, contacts and card features and by the fragment.
     */
    private val logger = HierarchyLogger(null, "field", false)

    @After
    fun stop() = server.shutdown()

    /**
     * Wires the form feature as the screen would use it. The network goes to the local server
     * under a signed-in token. External updates come from a no-op provider, and an exception is
     * turned into its message text.
     */
    private fun formFeature(): FormFeature {
        // The sign-in comes first, so the Retrofit client built for the form API already carries
        // the customer's token.
        val api = StandInForms.retrofit(server, StandInForms.signIn(server, "+79990004568")).create(FormApi::class.java)
        return FormFeature(
            "partial_scoring", AdditionalParams(), emptyMap(), emptyList(), StartPage.List, logger,
            FormFeature.ActorImpl(
                FormRxProvider(FormRetrofitStorage(api, Schedulers.io())),
                ExternalUpdatesSource(NoOpUpdatesProvider(), true),
                ValidationRule(FieldValidatorBuilder(app.resources), null),
                logger
            ),
            FormFeature.ReducerImpl(logger),
            FormFeature.EffectToOutput(logger, ExceptionParserProvider { it.message }, false)
        )
    }

    /**
     * Polls for up to ten seconds. Each round drains the main looper so that posted work runs,
     * checks the condition, and then sleeps 20 ms so work on the io scheduler can finish. If the
     * condition never holds, the test fails with the given description.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail(what)
    }

    @Test
    fun typedValueIsPutIntoTheForm() {
        val form = formFeature()
        form.accept(FormFeature.Wish.Start)
        // Waits until the form is loaded and no request is in progress, so the field list is final
        // before a field is read from it.
        await("form loaded") { form.state.loaded && !form.state.progress }
        // The !! makes the test stop here with a NullPointerException if the loaded form has no
        // last_name field.
        val field = form.state.findField("last_name")!!
        // A null title becomes an empty string, so the title the fragment shows can be compared
        // with the field's own title below.
        val preview = FieldPreview(field.name, field.title.orEmpty(), field.type, FieldPreview.AdditionalParams(false))

        // Uses a standalone Koin application, so nothing is registered globally. Its root scope is
        // handed to the fragment, and the factory builds a new FieldFeature for each FieldPreview
        // passed in as a parameter.
        val scope = koinApplication {
            modules(module {
                factory { (p: FieldPreview) ->
                    FieldFeature(p, ClipboardTextSource(app), FieldFeature.FieldActor(this@FieldScreenTest.logger),
                        FieldFeature.FieldReducer(this@FieldScreenTest.logger), FieldFeature.FieldNewsPublisher())
                }
            })
        }.koin.scopeRegistry.rootScope
        // The contacts and card features run on the trampoline scheduler, so their work happens on
        // the calling thread and needs no waiting.
        val contacts = ContactsFeature(
            ContactsFeature.ContactsActor(ContactDeviceStorage(app, Schedulers.trampoline()), logger,
                Schedulers.trampoline(), Schedulers.trampoline()),
            ContactsFeature.ContactsReducer(logger), ContactsFeature.ContactsNewsPublisher(logger)
        )
        val cards = CardDetailsFeature(
            CardDetailsFeature.CardDetailsActor(StubCardDetailsProvider(), logger, Schedulers.trampoline(), Schedulers.trampoline()),
            CardDetailsFeature.CardDetailsReducer(logger)
        )
        // The fragment gets the same form feature the test reads, so any value the fragment puts
        // into the form is visible through form.state.
        val fragment = FieldFragment(
            FormTheme(), form, contacts, cards, ResourceHolder(app.resources), NoOpCardScannerProvider(),
            NoOpPhoneScanner(), NoOpNfcScanner(), scope, logger, ClipboardTextSource(app),
            MoneySpanFormatter(app.resources, null, SpacedMoneyFormatter()), null, false
        )
        // The preview travels as the fragment's arguments under the key fieldPreview, bundled by
        // FieldFragmentArgs.
        fragment.arguments = FieldFragmentArgs(hashMapOf<String, Any>("fieldPreview" to preview)).toBundle()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        // The theme is set before setup creates and resumes the activity, so the fragment's views
        // inflate under it.
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.setup()
        // commitNow attaches the fragment synchronously, and idling the main looper then runs
        // whatever its views posted, so the binding is ready below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.binding!!
        assertEquals(field.title, binding.title.text.toString())
        // Setting the text is all the test does; the path from the editor to the form starts from
        // the input's text alone, with no button pressed.
        binding.input.setText("Петров")
        await("value put") { form.state.getFieldValue("last_name") == "Петров" }
        // The activity is taken down after the check, which destroys the fragment and its view.
        controller.pause().stop().destroy()
    }
}
