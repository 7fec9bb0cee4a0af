/*
 * Hosts a form flow inside a fragment. onCreate builds the DI component, injects formDI and starts
 * it with a fixed title and a time capsule built from saved state, and onDestroy disposes
 * subscriptions and stops formDI. onViewCreated places a ContainerFragment whose screen events
 * feed a subject. Back presses go to that child container, and onBack pops the navigation stack
 * and posts a fragment result. The order in onCreate matters, because formDI is only usable once
 * inject has filled it.
 */
package ru.cylevik.chat.presentation.view.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.garbetix.form.ContainerFragment
import com.garbetix.form.core.BackButtonListener
import com.garbetix.form.core.NavBackHolder
import com.garbetix.form.di.FormArgument
import com.garbetix.form.di.FormDI
import com.garbetix.form.onboarding.Screen
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.cylevik.chat.R
import ru.cylevik.chat.di.ChatFormFragmentInjector
import ru.cylevik.chat.di.ChatFormScreenComponent

class ChatFormFragment : Fragment(), BackButtonListener, NavBackHolder {

    lateinit var screenComponent: ChatFormScreenComponent
    private var timeCapsule: AndroidTimeCapsule? = null
    @Inject
    lateinit var formDI: FormDI

    private val disposables = CompositeDisposable()
    /**
     * Receives each Screen the child container reports through screenListener.
     */
    private val screenSubject = PublishSubject.create<Screen>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept in a field so that onSaveInstanceState can write the form's state back into the
        // outgoing Bundle.
        val capsule = AndroidTimeCapsule(savedInstanceState)
        timeCapsule = capsule
        screenComponent = ChatFormFragmentInjector.createFormScreenComponent(requireContext())
        screenComponent.inject(this)

        val formArgument = FormArgument(CHAT_FORM_ARGUMENT_TITLE, showResult = false)
        formDI.start(formArgument, capsule)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_form, container, false)
    }

    override fun onDestroy() {
        disposables.dispose()
        formDI.stop()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        timeCapsule?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentFormContainer = childFragmentManager.findFragmentById(R.id.container)
        // On recreation the child manager already holds a restored container in the slot, so a new
        // one is only added when none is present. This avoids stacking a second container.
        if (currentFormContainer !is ContainerFragment) {
            val formContainer = ContainerFragment.newInstance()
            formContainer.screenListener = { screenSubject.onNext(it) }
            childFragmentManager
                .beginTransaction()
                .replace(R.id.container, formContainer)
                .commit()
        }
    }

    override fun onBack(code: NavBackHolder.ResultCode, initialFormTitle: String) {
        findNavController().popBackStack()

        // The result Bundle is empty, so listeners learn only that the form closed and not which
        // ResultCode was passed.
        setFragmentResult(CHAT_FORM_FRAGMENT_RESULT_KEY, Bundle())
    }

    override fun consumeBackButton(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.container)
        // Returns false when the slot holds nothing or holds a fragment that is not a
        // BackButtonListener, which leaves back handling to the caller.
        return (fragment as? BackButtonListener)?.consumeBackButton() ?: false
    }

    companion object {
        const val CHAT_FORM_FRAGMENT_RESULT_KEY = "FORM_FRAGMENT_RESULT"
        const val CHAT_FORM_ARGUMENT_TITLE = "CHAT_FORM"
    }
}
