/*
 * Shows a result screen described by a ResultArgs value taken from the fragment arguments, and
 * turns taps on its buttons, back presses and warning dialog choices into button actions on the
 * view model. onAttach injects the view model and gives it the arguments. onViewCreated maps those
 * arguments to a ResultScreenData and stores it in pendingState, and the observer of pendingState
 * draws it through showScreenData. Events from the view model come back as fragment results under
 * fixed keys, each followed by a back navigation. Helpers in the companion object fill the item
 * containers and map a text style to an appearance and a gravity.
 */
package ru.zenrolio.result.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity.CENTER_HORIZONTAL
import android.view.Gravity.START
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.fragment.core.putParcelableArgument
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.result.R
import ru.zenrolio.result.api.ResultAdditionTextItem
import ru.zenrolio.result.api.ResultAdditionalImageTextItem
import ru.zenrolio.result.api.ResultAdditionalItem
import ru.zenrolio.result.api.ResultAdditionalTitleValueItem
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultDeps
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.result.api.WarningArgs
import ru.zenrolio.result.databinding.ScreenResultBinding
import ru.zenrolio.result.impl.di.ResultComponentHolder
import ru.zenrolio.result.impl.presentation.model.ResultScreenData
import ru.zenrolio.result.impl.presentation.viewmodel.ResultViewModel
import ru.zenrolio.result.impl.presentation.viewmodel.checkButtonStyle
import ru.zenrolio.result.impl.presentation.viewmodel.toStyleId
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.zenrolio.ui.extensions.setTextWithHtmlLinks
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.ResultView
import ru.zenrolio.ui.views.buttons.ButtonView

internal class ResultFragment : TransparentStatusBarFragment(R.layout.screen_result), BackButtonListener {

    /**
     * The binding is read from the fragment's view, so it can be used only while that view exists.
     * The rendering and the click handlers below rely on it.
     */
    private val binding by viewBinding(ScreenResultBinding::bind)

    @Inject
    lateinit var viewModel: ResultViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here so that viewModel is set before onViewCreated or consumeBackButton
        // uses it.
        ResultComponentHolder.obtainComponent(findDependencies<ResultDeps>())
            .inject(this)
        // A value of another type under "arguments" throws. The cast below is to a non-null type,
        // so a missing value throws too, and only a real ResultArgs reaches the view model.
        val argument = arguments?.get("arguments")
        if (argument != null && argument !is ResultArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.resultArgs = argument as ResultArgs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pendingState is filled further down in this method. showScreenData redraws every part of
        // the screen from that one value.
        observe(viewModel.pendingState, ::showScreenData)
        // true means the secondary button started the action, so the parent gets the secondary
        // key. Otherwise it gets the main key. The bundle is empty, so only the key tells the
        // listener what happened.
        observeEvent(viewModel.progressState) { isSecondaryButtonClicked ->
            val buttonRequestKey = when {
                isSecondaryButtonClicked -> "RESULT_FRAGMENT_BACK_SECONDARY_REQUEST_KEY"
                else -> "RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY"
            }
            setFragmentResult(buttonRequestKey, bundleOf())

            viewModel.navigation.back()
        }
        // A refresh gets its own key, so the parent can tell it apart from a plain main-button
        // return.
        observeEvent(viewModel.refreshSignal) {
            setFragmentResult("RESULT_FRAGMENT_BACK_MAIN_REFRESH_KEY", bundleOf())
            viewModel.navigation.back()
        }
        observeEvent(viewModel.warningEvent, ::showWarningBottomSheet)

        // If resultArgs is null, a tap does nothing.
        binding.mainButton.setOnClickListener {
            viewModel.resultArgs?.let { args ->
                viewModel.performButtonAction(
                    isSecondaryButtonClicked = false,
                    buttonAction = args.buttonAction
                )
            }
        }
        // requireNotNull throws when secondaryButtonAction is missing. The button is shown only
        // when secondaryButtonText is set, so the text and the action have to be given together.
        binding.resultButtonSecondary.setOnClickListener {
            viewModel.resultArgs?.let { args ->
                viewModel.performButtonAction(
                    isSecondaryButtonClicked = true,
                    buttonAction = requireNotNull(args.secondaryButtonAction)
                )
            }
        }

        // Each ResultColor and ResultContentIcon constant maps to the view constant with the same
        // name. A constant added to an argument enum breaks these exhaustive when expressions
        // until it is mapped here.
        viewModel.resultArgs?.let { resultArgs ->
            val resultData = ResultView.Data(
                background = when (resultArgs.resultColor) {
                    ResultColor.WHITE -> ResultView.Background.WHITE
                    ResultColor.BLUE -> ResultView.Background.BLUE
                    ResultColor.GREEN -> ResultView.Background.GREEN
                    ResultColor.ORANGE -> ResultView.Background.ORANGE
                    ResultColor.RED -> ResultView.Background.RED
                },
                contentIcon = when (resultArgs.resultContentIcon) {
                    ResultContentIcon.CARD -> ResultView.ContentIcon.CARD
                    ResultContentIcon.HALVA -> ResultView.ContentIcon.HALVA
                    ResultContentIcon.ORDER -> ResultView.ContentIcon.ORDER
                    ResultContentIcon.SCORING -> ResultView.ContentIcon.SCORING
                    ResultContentIcon.MONEY -> ResultView.ContentIcon.MONEY
                    ResultContentIcon.ERROR -> ResultView.ContentIcon.ERROR
                    ResultContentIcon.IN_PROGRESS -> ResultView.ContentIcon.IN_PROGRESS
                    ResultContentIcon.PLAIT -> ResultView.ContentIcon.PLAIT
                    ResultContentIcon.SEARCH -> ResultView.ContentIcon.SEARCH
                    ResultContentIcon.BLOCKED -> ResultView.ContentIcon.BLOCKED
                    ResultContentIcon.APPROVED -> ResultView.ContentIcon.APPROVED
                },
            )
            val mainButtonStyle = resultArgs.buttonStyle
            val mainButtonData = ButtonView.Data(
                buttonText = resultArgs.buttonText,
                color = mainButtonStyle.toStyleId().also {
                    mainButtonStyle.checkButtonStyle()
                },
                size = 3,
                iconDrawable = resultArgs.buttonIconResource,
            )
            val secondaryButtonText = resultArgs.secondaryButtonText
            val secondaryButtonStyle = resultArgs.secondaryButtonStyle
            // Without secondary text there is no button data. A null value here hides the
            // secondary button in showScreenData.
            val secondaryButtonData = if (secondaryButtonText != null) {
                ButtonView.Data(
                    buttonText = secondaryButtonText,
                    color = secondaryButtonStyle.toStyleId().also {
                        secondaryButtonStyle.checkButtonStyle()
                    },
                    size = 3,
                    iconDrawable = null,
                )
            } else {
                null
            }
            viewModel.pendingState.setValue(
                ResultScreenData(
                    resultColor = resultArgs.resultColor,
                    resultViewData = resultData,
                    beforeHeaderData = resultArgs.beforeHeaderInfo,
                    headerText = resultArgs.headerText,
                    beforeContentData = resultArgs.beforeContentInfo,
                    contentText = resultArgs.contentText,
                    headerTextStyle = resultArgs.headerTextStyle,
                    contentTextStyle = resultArgs.contentTextStyle,
                    additionalItems = resultArgs.additionalItems,
                    mainButtonData = mainButtonData,
                    secondaryButtonData = secondaryButtonData,
                )
            )
            // The three actions are logged under the "plait_navigation" tag each time the view is
            // created.
            val message = "Result: " +
                "buttonAction = '${resultArgs.buttonAction}', " +
                "secondaryButtonAction = '${resultArgs.secondaryButtonAction}', " +
                "backButtonAction = '${resultArgs.backButtonAction}'"
            viewModel.logger.logTagged("plait_navigation", message)
        }
    }

    private fun showScreenData(resultScreenData: ResultScreenData) {
        // The content background follows resultColor as well. For example, RED gives
        // brand_negative behind the content, while the ResultView gets its own RED background.
        @ColorRes val colorRes = when (resultScreenData.resultColor) {
            ResultColor.WHITE -> R.color.body_background
            ResultColor.BLUE -> R.color.promo_main
            ResultColor.GREEN -> R.color.promo_green
            ResultColor.ORANGE -> R.color.brand_basic
            ResultColor.RED -> R.color.brand_negative
        }
        // With no activity the colour is not resolved and the old background stays.
        activity?.let { ContextCompat.getColor(it, colorRes) }?.let {
            binding.content.setBackgroundColor(it)
        }

        val resultViewData = resultScreenData.resultViewData
        binding.resultView.setData(resultViewData)

        // Each container is cleared and refilled by addItemViews, so drawing the same data again
        // does not add duplicate rows.
        addItemViews(binding.beforeHeaderContainer, resultScreenData.beforeHeaderData)
        binding.headerText.text = resultScreenData.headerText
        binding.headerText.setTextAppearance(getTextAppearance(resultScreenData.headerTextStyle))
        binding.headerText.gravity = getTextGravity(resultScreenData.headerTextStyle)

        addItemViews(binding.beforeContentContainer, resultScreenData.beforeContentData)
        // contentText is handed over as HTML. The trailing lambda is empty, so no extra handling
        // is attached here.
        binding.resultContentText.setTextWithHtmlLinks(
            html = resultScreenData.contentText,
        ) { }
        // One style sets both the appearance and the gravity, so SMALL_START gives TextAndroid14
        // with START alignment.
        binding.resultContentText.setTextAppearance(getTextAppearance(resultScreenData.contentTextStyle))
        binding.resultContentText.gravity = getTextGravity(resultScreenData.contentTextStyle)

        addItemViews(binding.resultItemsVerticalContainer, resultScreenData.additionalItems)

        binding.mainButton.setData(resultScreenData.mainButtonData)
        // setData is skipped for a null value, but visibility is updated in both cases, so a
        // button shown earlier is hidden again.
        resultScreenData.secondaryButtonData?.let { binding.resultButtonSecondary.setData(it) }
        binding.resultButtonSecondary.setVisibleIf(resultScreenData.secondaryButtonData != null)
    }

    private fun showWarningBottomSheet(warningArgs: WarningArgs) {
        // The dialog gets the warning arguments as a parcelable argument and is shown in the child
        // fragment manager under the tag "WARNING".
        WarningBottomSheetDialog().apply {
            putParcelableArgument(warningArgs)
        }.show(childFragmentManager, "WARNING")
        // A listener is registered each time a warning is shown. A newer one for the same key
        // takes the place of the older one.
        setFragmentResultListener("warningRequestKey") { requestKey, result ->
            if (requestKey == "warningRequestKey") {
                // After a warning result both buttons stop taking taps and touch focus. Nothing in
                // this class turns them back on, so the chosen action cannot be started again from
                // them.
                binding.mainButton.isClickable = false
                binding.mainButton.isFocusableInTouchMode = false
                binding.resultButtonSecondary.isClickable = false
                binding.resultButtonSecondary.isFocusableInTouchMode = false

                val warningResult = result.getString("warningResult")
                // valueOf throws IllegalArgumentException when the string is not the name of a
                // ResultButtonAction constant.
                val buttonAction = ResultButtonAction.valueOf(
                    warningResult ?: ResultButtonAction.PAYMENT.name // falls back to PAYMENT when no result was passed
                )
                viewModel.performButtonAction(isSecondaryButtonClicked = false, buttonAction)
            }
        }
    }

    override fun consumeBackButton(): Boolean {
        // The back action, if one is set, runs as if the main button had started it, so a parent
        // listening on the main key is told.
        viewModel.resultArgs?.let { args ->
            args.backButtonAction?.let { buttonAction ->
                viewModel.performButtonAction(isSecondaryButtonClicked = false, buttonAction)
            }
        }
        // The return value is read from the arguments again, not from viewModel.resultArgs. Any
        // exception, including a missing argument, gives null.
        val backButtonAction = try {
            val argument = arguments?.get("arguments")
            if (argument != null && argument !is ResultArgs) {
                throw ClassCastException("Property for arguments has different class type")
            }
            (argument as ResultArgs).backButtonAction
        } catch (e: Exception) {
            null
        }
        // true only when a backButtonAction exists, that is, when this fragment handled the press
        // itself.
        return backButtonAction != null
    }

    companion object {

        private fun addItemViews(
            linearLayout: LinearLayout,
            additionalData: List<ResultAdditionalItem>
        ) {
            // The container is hidden when the list is empty and is otherwise filled with one view
            // per item, in list order.
            linearLayout.removeAllViews()
            linearLayout.setVisibleIf(additionalData.isNotEmpty())

            additionalData.forEach { item ->
                val view = when (item) {
                    is ResultAdditionalTitleValueItem -> {
                        // Title-value items are copied into the view's own Data. The other two
                        // item types are passed to their views as they are.
                        ResultAdditionalItemView(linearLayout.context).apply {
                            setData(
                                ResultAdditionalItemView.Data(
                                    title = item.title,
                                    value = item.value
                                )
                            )
                        }
                    }

                    is ResultAdditionTextItem -> {
                        ResultAdditionalTextView(linearLayout.context).apply {
                            setData(item)
                        }
                    }

                    is ResultAdditionalImageTextItem -> {
                        ResultAdditionalImageTextView(linearLayout.context).apply {
                            setData(item)
                        }
                    }
                }

                linearLayout.addView(view)
            }
        }

        private fun getTextAppearance(style: ResultTextStyle): Int {
            // Size picks the text appearance and ignores alignment: 14 for the SMALL styles, 18
            // for the LARGE ones.
            return when (style) {
                ResultTextStyle.SMALL_CENTER, ResultTextStyle.SMALL_START -> R.style.TextAndroid14
                ResultTextStyle.LARGE_CENTER, ResultTextStyle.LARGE_START -> R.style.BodyText18
            }
        }

        private fun getTextGravity(style: ResultTextStyle): Int {
            // Alignment picks the gravity and ignores size, which is the counterpart of
            // getTextAppearance.
            return when (style) {
                ResultTextStyle.SMALL_CENTER, ResultTextStyle.LARGE_CENTER -> CENTER_HORIZONTAL
                ResultTextStyle.SMALL_START, ResultTextStyle.LARGE_START -> START
            }
        }
    }
}
