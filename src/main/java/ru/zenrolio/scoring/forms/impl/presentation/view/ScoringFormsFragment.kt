/*
 * Hosts the form engine for the scoring screen. It injects itself from the shared component on
 * attach, starts the form DI with the request type from its arguments, and stops that DI on
 * destroy. When its view is created it adds a ContainerFragment only if none is present. It also
 * listens for a mobile ID result that triggers callApply on the coroutine provider, and it shows
 * the loader when that provider reports progress. Back presses go to the child first; if the child
 * does not take them, the screen returns to the sign-up variants screen.
 */
package ru.zenrolio.scoring.forms.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.garbetix.form.ContainerFragment
import com.garbetix.form.core.NavBackHolder
import com.garbetix.form.di.FormArgument
import com.garbetix.form.di.FormDI
import com.garbetix.form.di.FormDIHolder
import com.garbetix.form.providers.FormProvider

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.scoring.forms.R
import ru.zenrolio.scoring.forms.api.ScoringFormsArgs
import ru.zenrolio.scoring.forms.api.ScoringFormsDeps
import ru.zenrolio.scoring.forms.databinding.ScreenScoringFormsBinding
import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsCoroutinesProvider
import ru.zenrolio.scoring.forms.impl.di.ScoringFormsComponentHolder
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.cylevik.metric.api.MetricProvider

class ScoringFormsFragment : FitsSystemWindowsFragment(R.layout.screen_scoring_forms, R.style.Theme_SBP_ScoringForms),
    NavBackHolder, BackButtonListener, FormDIHolder {

    /**
     * Reads the ARGUMENTS entry on first use. A value of another type throws ClassCastException
     * with a clear message, and a missing entry reaches the cast as null and throws there.
     */
    private val args: ScoringFormsArgs by lazy {
        val value = arguments?.get(ARGUMENTS)
        if (value != null && value !is ScoringFormsArgs) {
            throw ClassCastException("Property for $ARGUMENTS has different class type")
        }
        value as ScoringFormsArgs
    }
    private val binding: ScreenScoringFormsBinding by viewBinding(ScreenScoringFormsBinding::bind)

    @Inject
    lateinit var formDI: FormDI

    @Inject
    lateinit var navigationDelegate: NavigationDelegate

    @Inject
    lateinit var formProvider: FormProvider

    @Inject
    lateinit var metricProvider: MetricProvider

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so formDI is set by the time onCreate uses it. This
        // wrapper supplies the deps.
        ScoringFormsComponentHolder.obtain(findDependencies()).inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which restores child fragments, so a restored child that
        // calls getDI finds the DI already started with the saved state.
        formDI.start(
            formArgument = FormArgument(args.requestType),
            timeCapsule = AndroidTimeCapsule(savedInstanceState)
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Ends the form DI started in onCreate; each fragment instance makes one start and one
        // stop call.
        formDI.stop()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the restored ContainerFragment is already in the container, so a new
        // one is added only on first creation; an unconditional replace would throw away its
        // restored state.
        if (childFragmentManager.findFragmentById(R.id.container) as? ContainerFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, ContainerFragment.newInstance())
                .commit()
        }

        // Only a present, true mobileIdResult calls callApply; a missing key or false leaves the
        // form untouched. The cast assumes the injected FormProvider is a
        // ScoringFormsCoroutinesProvider and throws if it is not.
        setFragmentResultListener("mobileIdRequestKey") { requestKey, result ->
            if (requestKey == "mobileIdRequestKey" && result.containsKey("mobileIdResult") && result.getBoolean(
                    "mobileIdResult"
                )
            ) {
                // lifecycleScope belongs to the fragment, so callApply is cancelled if the
                // fragment is destroyed before it finishes.
                lifecycleScope.launch {
                    (formProvider as ScoringFormsCoroutinesProvider).callApply()
                }
            }
        }

        // Sets the listener on the same provider instance that callApply uses, replacing any
        // listener that was assigned before.
        formProvider?.let {
            val iProvider = formProvider as ScoringFormsCoroutinesProvider
            // post runs the loader change on the main thread whichever thread calls the listener
            // (the binding may be read on the main thread only).
            iProvider.progressListener = ScoringFormsCoroutinesProvider.ProgressListener {
                view.post { binding.loaderView.setVisibleIf(true) }
            }
        }
    }

    /**
     * onAttach calls this wrapper, which fixes the generic lookup from di.core to
     * ScoringFormsDeps.
     */
    private fun findDependencies(): ScoringFormsDeps {
        return findDependencies<ScoringFormsDeps>()
    }

    /**
     * The result code, request type and title are ignored, so every form exit leads back to the
     * sign-up variants screen.
     */
    override fun onBack(code: NavBackHolder.ResultCode, requestType: String, initialFormTitle: String) {
        navigationDelegate.backTo(AppScreen.ScoringVariantsOfSignUp())
    }

    /**
     * The child container gets the first chance at the press. If the child is absent or does not
     * consume it, the screen navigates back itself, and either way the press is reported as
     * consumed.
     */
    override fun consumeBackButton(): Boolean {
        if ((childFragmentManager.findFragmentById(R.id.container) as? com.garbetix.form.core.BackButtonListener)?.consumeBackButton() == true) {
            return true
        }
        navigationDelegate.backTo(AppScreen.ScoringVariantsOfSignUp())

        return true
    }

    override fun getDI(): FormDIHolder.DI {
        // The !! turns a null from formDI.getDI into a NullPointerException, so this may only be
        // called while formDI has a DI to hand out.
        return formDI.getDI()!!
    }

    companion object {
        /**
         * Bundle key under which the fragment expects its ScoringFormsArgs.
         */
        private const val ARGUMENTS = "arguments"
    }
}
