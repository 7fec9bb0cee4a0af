/*
 * Starts FormDI with a provider that loads and applies nothing, then asks the Koin graph's
 * FragmentFactory to build each listed form screen by class name. The returned instance's class
 * must equal the requested one exactly, so a factory that falls back to another class or to a
 * subclass fails. stop must then leave getDI null.
 */
package com.garbetix.form.di

import android.app.Application
import androidx.fragment.app.FragmentFactory
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.garbetix.form.model.Form
import com.garbetix.form.mvi.field.FieldFragment
import com.garbetix.form.mvi.form.FormFragment
import com.garbetix.form.mvi.form.history.FormHistoryComposeFragment
import com.garbetix.form.mvi.form.history.FormHistoryFragment
import com.garbetix.form.mvi.form.main.FormMainFragment
import com.garbetix.form.mvi.form.main.FormMainListFragment
import com.garbetix.form.mvi.result.ResultFragment
import com.garbetix.form.mvi.result.compose.ResultComposeFragment
import com.garbetix.form.mvi.sms.SmsFragment
import com.garbetix.form.mvi.sms.compose.SmsComposeFragment
import com.garbetix.form.providers.FormProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** FormDI.start builds the form's Koin graph: every screen the host's FragmentFactory is asked for gets built. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormDITest {

    /**
     * Both calls return null, so no form ever loads; only the graph is under test, not form
     * content.
     */
    private val noForms = object : FormProvider {
        override suspend fun load(
            requestType: String, uuid: String?, formId: String?, step: Long?,
            params: Map<String, String>, identifiers: Map<String, String>
        ): Form? = null

        override suspend fun apply(
            requestType: String, actionType: String, fields: Map<String, String>, identifiers: Map<String, String>,
            formId: String?, step: Long?, attachments: List<FormProvider.Attachment>
        ): Form? = null
    }

    @Test
    fun startedGraphBuildsEveryFormScreenAndStopClearsIt() {
        val formDI = FormDI.Builder(RuntimeEnvironment.getApplication(), noForms).build()
        formDI.start(FormArgument("TRANSFER"), AndroidTimeCapsule(null))
        // The factory comes from the started graph; before start, getDI offers nothing for !! to
        // rely on here.
        val factory = formDI.getDI()!!.koinApplication.koin.get<FragmentFactory>()
        // Covers both the view-based and the compose variants of the history, SMS and result
        // screens.
        listOf(
            FormFragment::class.java, FormMainFragment::class.java, FormMainListFragment::class.java,
            FormHistoryFragment::class.java, FormHistoryComposeFragment::class.java, FieldFragment::class.java,
            SmsFragment::class.java, SmsComposeFragment::class.java, ResultFragment::class.java,
            ResultComposeFragment::class.java,
        ).forEach { screen ->
            assertEquals(screen, factory.instantiate(javaClass.classLoader!!, screen.name).javaClass)
        }
        // After stop, getDI must return null, so a second start builds a fresh graph.
        formDI.stop()
        assertNull(formDI.getDI())
    }
}
