/*
 * Hosts a form's nested navigation graph and connects its features to the screens around it. It
 * resolves dependencies from a DI container, either the parent's or a global holder. In onCreate
 * it builds a ContainerBinder that joins the form and contacts features to viewEvents. Feature
 * news becomes a UI action (popup, link, file viewer) or a call on the nearest ancestor fragment
 * that implements the matching holder interface. Subscriptions collect in compositeDisposable
 * until onDestroy, and navController exists only after the view is created.
 */
package com.garbetix.form

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garbetix.form.core.BackButtonListener
import com.garbetix.form.core.NavBackHolder
import com.garbetix.form.di.FormArgument
import com.garbetix.form.di.FormDIHolder
import com.garbetix.form.model.ResultState
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.onboarding.Screen
import com.garbetix.form.onboarding.ScreenChangeHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.core.Koin

internal class ContainerFragment : Fragment(R.layout.fragment_form_container), BackButtonListener {

    // Prefers the DI container of the parent fragment, falling back to the global one.
    private val koin: Koin by lazy {
        // A parent that is not a FormDIHolder, or that returns no DI, falls through to the global
        // holder.
        val fromActivity = parentFragment?.let { (it as? FormDIHolder)?.getDI()?.koinApplication }?.koin
        if (fromActivity != null) return@lazy fromActivity
        // The first access is in onCreate, so one of the two containers must already be set up by
        // then, or this throws.
        val fromLibrary = KoinHolder.koinApplication ?: throw IllegalArgumentException("Required value was null.".toString())
        return@lazy fromLibrary.koin
    }
    /**
     * These are resolved from the root scope only on first use, so a missing binding fails only
     * when a matching effect arrives.
     */
    private val popupNotification: PopupNotification by lazy {
        koin.scopeRegistry.rootScope.get()
    }
    private val htmlSetter: HtmlSetter by lazy {
        koin.scopeRegistry.rootScope.get()
    }
    private val fileViewProvider: FileViewProvider by lazy {
        koin.scopeRegistry.rootScope.get()
    }
    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject does not replay, so values pushed before anything subscribes are lost.
     */
    internal val viewEvents: PublishSubject<FormAction> = PublishSubject.create()
    /**
     * This stays null until onViewCreated finds a NavHostFragment; until then back presses report
     * false.
     */
    private var navController: NavController? = null
    internal var screenListener: ((Screen) -> Unit)? = null

    fun processNewArguments(argument: FormArgument) {
    }

    fun setScreenListener(listener: (Screen) -> Unit) {
        screenListener = listener
    }

    fun handleContactsEffect(effect: ContactsFeature.ContactsNews) {
        when (effect) {
            is ContactsFeature.ContactsNews.RequestPermissionNews -> {
                // In RxPermissions, granted is true only if every requested permission was
                // granted.
                RxPermissions(this)
                    .request(*effect.permissions.toTypedArray())
                    .subscribe { granted -> handleFlag(this, granted) }
                    .addTo(compositeDisposable)
            }
        }
    }

    fun handleFormEffect(effect: FormFeature.News) {
        when (effect) {
            is FormFeature.News.Screen2.CloseForm -> {
                // The popup needs both a message and an attached activity; without an icon the
                // default success icon is used.
                effect.message?.let { message ->
                    activity?.let {
                        popupNotification.show(
                            activity = it,
                            title = message,
                            icon = effect.icon ?: R.drawable.ic_auth_login_success,
                        )
                    }
                }
                // The walk goes outward through ancestors, so the nearest NavBackHolder wins; with
                // none, closing does nothing.
                val fragment = generateSequence(parentFragment) { it.parentFragment }
                    .filterIsInstance<NavBackHolder>()
                    .firstOrNull()

                fragment?.onBack(
                    when (effect.result) {
                        // A missing result is treated as a draft, ERROR maps to ERROR, and any
                        // other state counts as success.
                        null, ResultState.DRAFT -> NavBackHolder.ResultCode.DRAFT
                        ResultState.ERROR -> NavBackHolder.ResultCode.ERROR
                        else -> NavBackHolder.ResultCode.SUCCESS
                    },
                    effect.requestType,
                    effect.initialFormTitle.orEmpty(),
                )

            }
            is FormFeature.News.Screen2.Link -> {
                htmlSetter.openLink(effect.link, effect.replaceScreen)
            }
            is FormFeature.News.Screen2.Link3ds -> {
                htmlSetter.open3ds(effect.link, effect.body)
            }
            is FormFeature.News.Screen2.Document -> {
                fileViewProvider.openFileViewer(effect.jsonBody)
            }
            is FormFeature.News.Screen2.Invoice -> {
                // With no InvoiceHolder among the ancestors, the invoice uuid is silently dropped.
                generateSequence(parentFragment) { it.parentFragment }
                    .filterIsInstance<InvoiceHolder>()
                    .firstOrNull()
                    ?.handle(effect.uuid)
            }
            is FormFeature.News.Screen2.Esia -> {
                htmlSetter.openEsia(
                    this,
                    effect.type,
                )
            }
            is FormFeature.News.ErrorDelegate -> {
                // The raw error is wrapped as a FormError for the nearest FormErrorHolder, if
                // there is one.
                generateSequence(parentFragment) { it.parentFragment }
                    .filterIsInstance<FormErrorHolder>()
                    .firstOrNull()
                    ?.handle(object : FormError {
                        override val throwable = effect.error
                    })
            }
            else -> {}
        }
    }

    /**
     * Only the nearest FormStateListener ancestor receives the state.
     */
    fun dispatchFormState(formState: FormStateListener.FormState) {
        generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<FormStateListener>()
            .firstOrNull()?.onUpdate(formState)
    }

    fun addFile(uri: Uri) {
        viewEvents.onNext(FormAction.UriSelected(uri))
    }

    override fun consumeBackButton(): Boolean {
        // The screen shown inside the nav host is the last fragment in that host's child manager.
        val currentFragment =
            childFragmentManager.findFragmentById(R.id.form_nav_host_fragment)
                ?.childFragmentManager
                ?.fragments
                ?.lastOrNull() as? Fragment
        val popped = (currentFragment as? BackButtonListener)?.consumeBackButton()
        // A null result (top fragment is no listener) or false falls through to the nav stack.
        if (popped == true) {
            return true
        }
        // This returns false when there is no controller or nothing is left to pop, so the caller
        // handles the press.
        return navController?.popBackStack() == true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate so that child fragments restored from
        // saved state are created through it.
        childFragmentManager.fragmentFactory = koin.scopeRegistry.rootScope.get<FragmentFactory>()
        super.onCreate(savedInstanceState)

        val formFeature = koin.scopeRegistry.rootScope.get<FormFeature>()

        val contactsFeature = koin.scopeRegistry.rootScope.get<ContactsFeature>()

        val containerBinder = ContainerBinder(
            view = this,
            feature = formFeature,
            contactsFeature = contactsFeature,
            contactsEventConsumer = ContainerEventConsumer(this, 2),
            formEventConsumer = ContainerEventConsumer(this, 0),
            errorEventConsumer = ContainerEventConsumer(this, 1),
        )
        containerBinder.setup(viewEvents)

        // If no screenListener is set yet, a screen change is dropped.
        Observable.wrap(koin.scopeRegistry.rootScope.get<ScreenChangeHolder>())
            .subscribe { screen -> notifyScreenChanged(this, screen) }
            .addTo(compositeDisposable)

        childFragmentManager.setFragmentResultListener(
            "ESIA_RESULT_KEY",
            this
        ) { _, bundle ->
            val code = bundle.getString("ESIA_BUNDLE_KEY_CODE")
            // A missing or empty code is ignored.
            if (!code.isNullOrEmpty()) {
                viewEvents.onNext(FormAction.ApplyEsiaCode(code))
            }
        }
    }

    override fun onDestroy() {
        // After dispose, any disposable later added to the composite is disposed at once.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Every pause sends Idle to the features.
        viewEvents.onNext(FormAction.Idle)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navHost = childFragmentManager.findFragmentById(R.id.form_nav_host_fragment) as? NavHostFragment
        navController = navHost?.navController
    }

    companion object {

        fun newInstance() = ContainerFragment()

        @JvmStatic
        fun notifyScreenChanged(fragment: ContainerFragment, screen: Screen) {
            fragment.screenListener?.invoke(screen)
        }

        /**
         * The contacts permission answer, sent on to the contacts feature.
         */
        @JvmStatic
        fun handleFlag(fragment: ContainerFragment, granted: Boolean) {
            // The flag travels as SetLoading on the same stream as user actions.
            fragment.viewEvents.onNext(FormAction.SetLoading(granted))
        }
    }
}
