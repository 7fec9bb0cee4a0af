/*
 * Hosts the SMS code entry screen. In onCreate it builds SmsFeature from the navigation arguments,
 * binds it through SmsBinder and starts smsProvider, so that a received message can fill the pin
 * field. User actions are pushed into subject as SmsUiEvent values, and rendered state comes back
 * through accept. Feature news drives navigation and error dialogs in handleNews. The view binding
 * only exists after onViewCreated, so view updates that arrive earlier are skipped.
 */
package com.garbetix.form.mvi.sms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.R
import com.garbetix.form.SmsBinding
import com.garbetix.form.SmsFragmentArgs
import com.garbetix.form.SmsProvider
import com.garbetix.form.SmsUiEvent
import com.garbetix.form.SmsViewModel
import com.garbetix.form.core.BackButtonListener
import com.garbetix.form.di.FormTheme
import com.poovam.pinedittextfield.PinField
import com.garbetix.form.hideKeyboard
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.setViewVisible
import com.garbetix.form.showKeyboard
import com.garbetix.form.styleSpinner
import com.garbetix.form.view.createDialog
import com.garbetix.form.view.showWithLinkSupport
import io.reactivex.functions.Consumer
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Acts as the source of SmsUiEvent events, the consumer of SmsViewModel, and a back-press handler.
 */
class SmsFragment(
    private val formTheme: FormTheme,
    private val formFeature: FormFeature,
    private val koinScope: Scope,
    private val smsProvider: SmsProvider,
) : ObservableSourceFragment<SmsUiEvent>(R.layout.fragment_sms), Consumer<SmsViewModel>,
    BackButtonListener {

    /**
     * Set at the end of onViewCreated, and every use goes through ?. so that calls made before the
     * view exists do nothing.
     */
    private var binding: SmsBinding? = null
    private val navArgs: SmsFragmentArgs by navArgs()

    override fun accept(model: SmsViewModel) {
        binding?.apply {
            toolbar.title = model.title
            progress.setViewVisible(model.progress)
            pinField.numberOfFields = model.length
            timer.text = model.timer
            // The countdown and its label are shown only while resend is unavailable, and the
            // repeat button only while it is available, so exactly one of the two groups is
            // visible.
            timer.setViewVisible(!model.repeatAvailable)
            timerLabel.setViewVisible(!model.repeatAvailable)
            repeat.setViewVisible(model.repeatAvailable)
        }
    }

    /**
     * Back is always reported as handled. It becomes Back, which the binder maps to Cancel.
     */
    override fun consumeBackButton(): Boolean {
        subject.onNext(SmsUiEvent.Back)
        return true
    }

    /**
     * Receives every SmsFeature news item, because onCreate passes this method to SmsBinder as the
     * navigation consumer.
     */
    internal fun handleNews(news: SmsFeature.News) {
        when (news) {
            is SmsFeature.News.FlowEnded.Dismissed -> {
                hideKeyboard()
                // The keyboard is hidden first so it does not stay open over the success screen.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_sms_to_success))
            }
            is SmsFeature.News.FlowEnded.Proceeded -> {
                // Returns to the form destination and keeps it on the back stack, because
                // inclusive is false.
                findNavController().popBackStack(R.id.form, false)
            }
            is SmsFeature.News.ErrorNews -> {
                // Clears the rejected code so the user can type it again.
                binding?.pinField?.text = null

                // If the fragment is detached, context is null and no dialog is shown.
                context?.apply {
                    createDialog(
                        this,
                        this@SmsFragment.getString(R.string.Error),
                        news.message ?: this@SmsFragment.getString(R.string.form_error_dialog_message)
                    ).apply {
                        // Links tapped in the dialog become UrlClicked events, which SmsBinder
                        // sends to FormFeature as Link.
                        showWithLinkSupport {
                            subject.onNext(SmsUiEvent.UrlClicked(it))
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for smsProvider's own request code are handled here.
        if (requestCode == smsProvider.requestCode) {
            val sms = smsProvider.extract(resultCode, data)
            binding?.pinField?.apply {
                // If no code could be extracted, the keyboard opens so the user can type the code
                // by hand.
                if (sms.isNullOrEmpty()) {
                    showKeyboard(activity)
                } else {
                    setText(sms)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The feature comes from the Koin scope and is built from the parcelled SmsArgs.
        val feature = koinScope.get<SmsFeature> {
            parametersOf(
                SmsFeature.Arguments(
                    navArgs.args.codeLength,
                    navArgs.args.expiresAt,
                    navArgs.args.requestType,
                    navArgs.args.action,
                    navArgs.args.sessionId,
                    navArgs.args.hint,
                    navArgs.args.fields,
                    navArgs.args.identifiers,
                )
            )
        }
        val binder =
            SmsBinder(this, feature, Consumer(::handleNews), formFeature)
        binder.setup(this)
        // Starts SMS retrieval, which is paired with stop in onDestroy.
        smsProvider.start(this)
    }

    override fun onDestroy() {
        smsProvider.stop()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SmsBinding.bind(view)

        binding.progressIndicator.apply {
            // The spinner is restyled only when the theme asks for the UI kit spinner.
            if (formTheme.uikitScreenSpinner) styleSpinner(formTheme)
        }

        binding.toolbar.setNavigationOnClickListener { subject.onNext(SmsUiEvent.Back) }
        // A fully entered code is sent as CodeEntered, which the binder turns into SmsReceived.
        binding.pinField.onTextCompleteListener = object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                subject.onNext(SmsUiEvent.CodeEntered(enteredText))
                return true
            }
        }
        binding.pinField.showKeyboard(activity)
        binding.repeat.setOnClickListener { subject.onNext(SmsUiEvent.Resend) }
        // Stored last, so accept and handleNews only see a binding whose listeners are already
        // attached.
        this.binding = binding
    }
}
