/*
 * Hosts the embedded form. In onCreate it gets Koin, installs its fragment factory and connects
 * the form and contacts features to the UI event subject through EmbeddedFormBinder. News from the
 * features comes back through onNews and onContactsFeatureNews. Form news shows or refreshes the
 * field preview dialog, or closes it and scrolls the list back to the top after a retry. Contacts
 * news triggers a runtime permission request whose result goes back into the same subject, and
 * validate() also sends its request there.
 */
package com.garbetix.form.embedded

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.garbetix.form.R
import com.garbetix.form.FieldFragmentArgs
import com.garbetix.form.EmbeddedFormUiEvent
import com.garbetix.form.EmbeddedFormBinder
import com.garbetix.form.KoinHolder
import com.garbetix.form.di.FormDIHolder
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.field.FieldFragment
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.main.FormMainListFragment
import com.garbetix.form.setParcelableArgument
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import org.koin.core.Koin

class EmbeddedFormFragment : Fragment(R.layout.garbetix_embedded_form_fragment) {

    /**
     * This is the single UI event stream that is handed to the binder in onCreate. A
     * PublishSubject does not replay, so any event sent before something subscribes is dropped.
     */
    private val uiEventSubject: PublishSubject<EmbeddedFormUiEvent> = PublishSubject.create()

    /**
     * Resolved on first use in onCreate. It prefers the parent fragment's DI container and falls
     * back to the global holder, and it throws if the global Koin application is null.
     */
    private val koin: Koin by lazy {
        requireNotNull(
            (parentFragment as? FormDIHolder)?.getDI()?.koinApplication?.koin
                ?: requireNotNull(KoinHolder.koinApplication).koin
        )
    }

    private fun onNews(news: FormFeature.News) {
        when (news) {
            is FormFeature.News.Screen2.ShowFieldPreview -> {
                val dialog = childFragmentManager
                    .findFragmentByTag(FieldDialogFragment.TAG) as? FieldDialogFragment
                // If a preview dialog is already showing, its content is replaced with a new
                // FieldFragment, so a second dialog is not stacked on top.
                if (dialog != null) {
                    dialog.childFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            FieldFragment::class.java,
                            FieldFragmentArgs(hashMapOf<String, Any>("fieldPreview" to news.fieldPreview)).toBundle()
                        )
                        .commit()
                } else {
                    val dialogFragment: DialogFragment = FieldDialogFragment()
                    dialogFragment.setParcelableArgument(news.fieldPreview)
                    dialogFragment.show(childFragmentManager, FieldDialogFragment.TAG)
                }
            }
            is FormFeature.News.Screen2.Retry -> {
                (childFragmentManager.findFragmentByTag(FieldDialogFragment.TAG) as? FieldDialogFragment)
                    ?.dismissAllowingStateLoss()
                // The view can be null once it has been destroyed. The scroll to position 0 runs
                // after 300 ms, and a missing RecyclerView is skipped.
                view?.let { root ->
                    root.postDelayed({
                        root.findViewById<RecyclerView>(R.id.garbetix_compose_field_recycler_view)?.smoothScrollToPosition(0)
                    }, 300)
                }
            }
            else -> {
            }
        }
    }

    private fun onContactsFeatureNews(news: ContactsFeature.ContactsNews) {
        when (news) {
            is ContactsFeature.ContactsNews.RequestPermissionNews -> {
                // RxPermissions emits one boolean that is true only if all the requested
                // permissions were granted; that boolean becomes a PermissionResultEvent.
                val rxPermissions = RxPermissions(this)
                // Subscribes with the default error handler and an empty completion action
                rxPermissions.request(*news.permissions.toTypedArray())
                    .subscribe(
                        { granted -> uiEventSubject.onNext(EmbeddedFormUiEvent.PermissionResultEvent(granted)) },
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because child fragments restored from
        // saved state are created during that call.
        childFragmentManager.fragmentFactory = koin.get<FragmentFactory>()
        val formBindings = EmbeddedFormBinder(
            this,
            koin.get<FormFeature>(),
            koin.get<ContactsFeature>(),
            { v -> onNews(v) },
            { v -> onContactsFeatureNews(v) }
        )
        formBindings.setup(uiEventSubject)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the fragment manager restores the list fragment itself, so replacing it
        // here would throw away its restored state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, FormMainListFragment::class.java, Bundle())
                .commit()
        }
    }

    @Suppress("UNUSED")
    fun validate() {
        // A public entry point for the host screen to ask the form for validation.
        uiEventSubject.onNext(EmbeddedFormUiEvent.ValidateRequestedEvent)
    }
}
