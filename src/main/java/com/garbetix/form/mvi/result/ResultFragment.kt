/*
 * Shows the result screen of a form flow and turns taps on it into ClickAction values pushed
 * through subject. ResultBinder is created in onCreate with this fragment, the feature, a News
 * consumer that routes to handleEffect, and resources, and is then set up. The view binding lives
 * only between onViewCreated and onDestroyView, so accept drops any ResultViewModel2 that arrives
 * while no view exists. handleEffect reacts to one-off news with a dialog or a navigation step,
 * and accept redraws every view from a whole view model each time.
 */
package com.garbetix.form.mvi.result

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.garbetix.form.AddEmailDialogProvider
import com.garbetix.form.ClickAction
import com.garbetix.form.DimensionUtil
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.R
import com.garbetix.form.RoundOutlineProvider
import com.garbetix.form.ResultBinding
import com.garbetix.form.ResultViewModel2
import com.garbetix.form.applyTheme
import com.garbetix.form.core.BackButtonListener
import com.garbetix.form.di.FormTheme
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.onboarding.ResultScreen
import com.garbetix.form.onboarding.ScreenChangeHolder
import com.garbetix.form.providers.TemplateProvider
import com.garbetix.form.setHtmlText
import com.garbetix.form.setViewVisible
import com.garbetix.form.view.createDialog
import com.garbetix.form.view.showWithLinkSupport
import io.reactivex.functions.Consumer

class ResultFragment(
    private val theme: FormTheme,
    private val feature: FormFeature,
    private val screenChangeHolder: ScreenChangeHolder,
    private val addEmailDialogProvider: AddEmailDialogProvider,
    private val templateProvider: TemplateProvider,
) : ObservableSourceFragment<ClickAction>(R.layout.fragment_result_onboarding), Consumer<ResultViewModel2>, BackButtonListener {

    /**
     * Non-null only while the view exists; accept reads it through a local copy and returns early
     * when it is null.
     */
    private var binding: ResultBinding? = null

    /**
     * Returning true always consumes the back press, so the system does not pop this screen; it
     * emits ClickAction.Idle, the same action as the close and primary buttons.
     */
    override fun consumeBackButton(): Boolean {
        subject.onNext(ClickAction.Idle)
        return true
    }

    /**
     * Handles three news types; any other news is ignored by the empty else branch.
     */
    internal fun handleEffect(news: FormFeature.News) {
        when (news) {
            is FormFeature.News.ShowAddEmailDialog -> addEmailDialogProvider.show(this, news.description)
            is FormFeature.News.Screen2.Retry -> findNavController().popBackStack(R.id.form, false)
            is FormFeature.News.TitledMessage.Load -> {
                // The context is null when the fragment is not attached, and the dialog is then
                // skipped. A null news.message falls back to the generic error string.
                val context = context
                if (context != null) {
                    createDialog(
                        context,
                        getString(R.string.support_dialog_title),
                        news.message ?: getString(R.string.form_error_dialog_message)
                    ).showWithLinkSupport { url ->
                        subject.onNext(ClickAction.OpenLink(url))
                    }
                }
            }
            else -> { }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binder is set up in onCreate, before any view exists, which is why accept has to
        // tolerate a null binding.
        val binder = ResultBinder(this, feature, Consumer<FormFeature.News> { handleEffect(it) }, resources)
        binder.setup(this)
        // Any fragment result posted under this key on the child fragment manager sends
        // SendLetterAgain to the feature; the result bundle is ignored.
        childFragmentManager.setFragmentResultListener(ADD_EMAIL_DIALOG_KEY, this) { _, _ ->
            feature.accept(FormFeature.Wish.SendLetterAgain)
        }
    }

    /**
     * Both buttons get the same corner radius and caps setting from the theme; the radius is
     * theme.buttonCornerRadius passed through DimensionUtil.dpToPixels.
     */
    private fun bindView(view: View): ResultBinding {
        return ResultBinding.bind(view).apply {
            applyTheme(primaryButton, theme.buttonPrimary)
            applyTheme(secondaryButton, theme.buttonSecondary)
            primaryButton.apply {
                cornerRadius = (DimensionUtil.dpToPixels(this@ResultFragment.resources, theme.buttonCornerRadius))
                isAllCaps = theme.buttonTextAllCaps
            }
            secondaryButton.apply {
                cornerRadius = (DimensionUtil.dpToPixels(this@ResultFragment.resources, theme.buttonCornerRadius))
                isAllCaps = theme.buttonTextAllCaps
            }
            // Close and primary both emit Idle, secondary emits Hidden, invoice emits Busy and
            // repeat emits Done. The template and edit-template clicks are bound in accept because
            // they need the current view model.
            closeButton.setOnClickListener { subject.onNext(ClickAction.Idle) }
            primaryButton.setOnClickListener { subject.onNext(ClickAction.Idle) }
            secondaryButton.setOnClickListener { subject.onNext(ClickAction.Hidden) }
            actionInvoiceIcon.setOnClickListener { subject.onNext(ClickAction.Busy) }
            actionInvoiceIcon.outlineProvider = RoundOutlineProvider()
            actionTemplateIcon.outlineProvider = RoundOutlineProvider()
            actionRepeatIcon.setOnClickListener { subject.onNext(ClickAction.Done) }
            actionRepeatIcon.outlineProvider = RoundOutlineProvider()
        }
    }

    /**
     * Each optional row is hidden when its value is null. The bank block needs both infoTitle and
     * destination; a single one of them keeps it hidden.
     */
    override fun accept(viewModel: ResultViewModel2) {
        val binding = binding ?: return
        with(binding) {

            clientMessage.setHtmlText(viewModel.message) { link ->
                subject.onNext(ClickAction.OpenLink(link))
            }

            resultIcon.setImageResource(viewModel.iconRes)

            headline.setText(viewModel.title)
            headline.setViewVisible(viewModel.title != null)

            subtitle.setText(viewModel.amount)
            subtitle.setViewVisible(viewModel.amount != null)

            dateText.setText(viewModel.commission)
            dateText.setViewVisible(viewModel.commission != null)

            bankContainer.setViewVisible(viewModel.infoTitle != null && viewModel.destination != null)
            bankName.text = viewModel.infoTitle
            bankDetails.text = viewModel.destination
            footnote1.setText(viewModel.destinationDetail)
            footnote1.setViewVisible(viewModel.destinationDetail != null)
            footnote2.setText(viewModel.purpose)
            footnote2.setViewVisible(viewModel.purpose != null)

            // Clearing first stops an earlier load from landing in the image after a newer model
            // with no URL; a null URL and an empty one both hide it.
            val imageRequestManager = Glide.with(sbpImage)
            imageRequestManager.clear(sbpImage)
            val imageUrl = viewModel.iconUrl
            if (!imageUrl.isNullOrEmpty()) {
                sbpImage.visibility = View.VISIBLE
                imageRequestManager
                    .load(imageUrl)
                    .into(sbpImage)
            } else {
                sbpImage.visibility = View.GONE
            }

            // The template and repeat icons and their labels all follow isRepeatable together.
            arrayOf(
                actionTemplateIcon,
                actionTemplateLabel,
                actionRepeatIcon,
                actionRepeatLabel,
            ).forEach {
                it.setViewVisible(viewModel.isRepeatable)
            }

            // These listeners are rebound on each accept so they capture the latest model; a null
            // uuid or templateId makes the click do nothing.
            actionTemplateIcon.setOnClickListener {
                viewModel.uuid?.let(templateProvider::createTemplate)
            }

            actionEditTemplate.setOnClickListener {
                viewModel.templateId?.let(templateProvider::editTemplate)
            }

            arrayOf(actionInvoiceIcon, actionInvoiceLabel).forEach {
                it.setViewVisible(viewModel.isInvoice)
            }
            actionEditTemplate.setViewVisible(viewModel.isAutoPay)
            // The server's button label is the second button's word, as on the compose result screen;
            // unlike the fields above, an empty label hides the button too, not just a null one.
            secondaryButton.text = viewModel.buttonLabel
            secondaryButton.setViewVisible(!viewModel.buttonLabel.isNullOrEmpty())

            // The template icon is passed only when it ended up visible after the settings above;
            // otherwise ResultScreen gets null.
            screenChangeHolder.postScreen(ResultScreen(if (actionTemplateIcon.isVisible) actionTemplateIcon else null))
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no view is held once the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Key shared by the fragment result listener registered in onCreate.
         */
        private const val ADD_EMAIL_DIALOG_KEY = "ADD_EMAIL_DIALOG_KEY"
    }
}
