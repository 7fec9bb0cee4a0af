/*
 * Lets the user type a payment amount by hand, reformats it while typing and passes it to the view
 * model for calculation and confirmation. onAttach injects dependencies and hands the navigation
 * arguments to the view model before any view exists. onViewCreated then wires the toolbar, the
 * numeric input and the confirm button, subscribes to screen data and asks the view model to load.
 * Each text change is normalized to one comma, at most two decimals and a currency suffix, written
 * back into the same input and sent to performCalculation. Screen data updates the labels and the
 * button, and shows errors after a delay through a shared timer.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.timerTask
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.scan.R
import ru.zenrolio.scan.api.ManualSumArgs
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.scan.databinding.ScreenManualSumInputBinding
import ru.zenrolio.scan.impl.di.ScanComponentHolder
import ru.zenrolio.scan.impl.presentation.model.ManualSumInputScreenData
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.extensions.textChanges
import ru.zenrolio.ui.views.buttons.ButtonView
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

internal class ManualSumInputFragment : FitsSystemWindowsFragment(R.layout.screen_manual_sum_input),
    BackButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ManualSumInputViewModel by viewModels { viewModelFactory }

    private val binding: ScreenManualSumInputBinding by viewBinding(ScreenManualSumInputBinding::bind)

    /**
     * Shared across showScreenData calls: it is created when an error arrives and is cancelled and
     * set to null when the error clears.
     */
    private var timer: Timer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before viewModel is first read on the next statement, because the
        // viewModels delegate reads the lateinit viewModelFactory lazily.
        ScanComponentHolder.getOrCreate(findDependencies<ScanDeps>())
            .injectManualSumInputFragment(this)
        // A missing argument becomes null, and a value of any other type throws
        // ClassCastException.
        viewModel.arguments = arguments?.get(ARGUMENTS).let { value ->
            if (value != null && value !is ManualSumArgs) {
                throw ClassCastException("Property for arguments has different class type")
            }
            value as ManualSumArgs?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            resetToolbar()
            // The toolbar back button does the same as consumeBackButton: it rebuilds the chain as
            // the payments tab with the scan screen on top.
            showLeftButton(
                ButtonWithIconView.Data(
                    textButton = getString(R.string.back),
                    styleId = 2132083232,
                    onButtonClicked = {
                        viewModel.navigation.newRootChain(
                            AppScreen.BottomNavigation.forTab(
                                tab = Tab.PAYMENTS
                            ),
                            AppScreen.Scan()
                        )
                    }
                )
            )
        }

        binding.container.isSmoothScrollingEnabled = true

        with(binding.inputView) {
            // The listener accepts both '.' and ',' so either can be typed as the decimal
            // separator; the flow below turns both into a comma.
            setInputTypeAndKeyListener(
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                DigitsKeyListener.getInstance("1234567890.,")
            )
        }

        binding.button.setOnClickListener {
            onConfirmClicked()
        }

        binding.inputView.editText.textChanges()
            .map {
                // Turning dots into commas lets the later steps look for only one separator, e.g.
                // "12.5" becomes "12,5".
                it.orEmpty()
                    .replace(".", ",")
            }
            .map {
                // A lone comma is cleared, so the amount can't start with a separator.
                if (it == ",") {
                    it.replace(",", "")
                } else {
                    var value = it
                    // Deleting trailing symbols if string contains more then one ','
                    if (value.count { symbol -> symbol == ',' } > 1) {
                        // Cuts from the last comma onward, e.g. "1,2," becomes "1,2", and moves
                        // the cursor to the end.
                        value = value.substring(0, value.lastIndexOf(","))
                        binding.inputView.setSelection(value.length)
                    }
                    // Strips the " ₽" suffix that this flow adds further down, so text read back
                    // from the field does not pile up suffixes.
                    value.replace(" ", "")
                        .replace("₽", "")
                }
            }
            .onEach { moneyString ->
                val context = binding.root.context
                val dot = moneyString.indexOf(",")

                val maxLength = moneyString.length

                // Keeps at most two digits after the comma. Example: "12,345" has length 6 and the
                // comma at 2, so 6-1-2=3>2; dropLast(6-5) gives "12,34" and the cursor goes to 5.
                val newString = if (dot > -1 && maxLength - 1 - dot > 2) {
                    val newString = moneyString.dropLast(maxLength - (dot + 3))
                    binding.inputView.setSelection(dot + 3)
                    newString
                } else {
                    moneyString
                }

                val length = newString.length
                if (length > 0) {
                    try {
                        // The span runs from length to length+2, covering only the appended space
                        // and currency sign, so they get their own colour.
                        val spannableString = SpannableString("$newString ₽")
                        spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, 2131100679)),
                            length,
                            length + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The cursor position is saved and restored because replacing the text
                        // would otherwise move it.
                        val selection = binding.inputView.selection
                        binding.inputView.text = spannableString
                        binding.inputView.setSelection(selection)
                    } catch (_: IndexOutOfBoundsException) {
                        // Ignored
                    }
                } else {
                    binding.inputView.text = newString
                }
                // Any shown error is cleared on every edit.
                binding.inputView.showError("")

                // If user deleted all input data not performing calculation
                if (moneyString.isNotEmpty()) {
                    viewModel.performCalculation(moneyString)
                }
            }
            .launchIn(lifecycleScope)

        observe(viewModel.screenData, ::showScreenData)

        viewModel.onLoadData()
    }

    private fun onConfirmClicked() {
        // Reverses the display formatting: it strips spaces and the suffix, turns the comma into a
        // dot and then pads to two decimals. Example: "12,5 ₽" becomes "12.5", which has one digit
        // after the dot, so one "0" is added, giving "12.50". "12." becomes "12.00", and "12"
        // without a separator stays "12".
        val moneyString = binding.inputView.text.toString()
            .replace(" ", "")
            .replace("₽", "")
            .replace(",", ".")
        var delta = ""
        val separator = moneyString.indexOf(".")
        // Pads the part after the separator with zeros up to two digits
        if (separator > -1) {
            val digitsAfterSeparator = moneyString.length - (separator + 1)
            for (i in digitsAfterSeparator until 2) {
                delta += "0"
            }
        }

        viewModel.onConfirmClicked(moneyString + delta)
    }

    override fun consumeBackButton(): Boolean {
        viewModel.navigation.newRootChain(
            AppScreen.BottomNavigation.forTab(
                tab = Tab.PAYMENTS
            ),
            AppScreen.Scan()
        )
        // Returning true marks the back press as handled after the navigation is reset.
        return true
    }

    private fun showScreenData(data: ManualSumInputScreenData?) {
        // Null screen data is ignored.
        data ?: return
        with(binding) {
            titleView.text = data.title
            descriptionView.text = data.description
            nspkCard.setData(data.nspkData)

            with(root) {
                inputView.hint = data.editTextHint

                data.errorText?.let {
                    // Each non-null errorText schedules the error to show after 1500 ms on the
                    // shared timer.
                    if (timer == null) {
                        timer = Timer()
                    }
                    timer?.schedule(
                        timerTask {
                            // The timer task runs off the main thread, so view work is sent to the
                            // UI thread; if the activity is gone, nothing is shown.
                            activity?.runOnUiThread {
                                inputView.showError(data.errorText)
                                // Posting the scroll lets it run after the error view has been
                                // laid out, so the error ends up in view.
                                container.post {
                                    container.fullScroll(View.FOCUS_DOWN)
                                }
                            }
                        },
                        1500L
                    )
                } ?: run {
                    // A cancelled Timer cannot schedule again, so it is dropped and set to null,
                    // and the next error creates a new one.
                    timer?.cancel()
                    timer?.purge()
                    timer = null
                    inputView.showError("")
                }

                button.setData(
                    ButtonView.Data(buttonText = data.buttonText, isEnabled = data.buttonEnabled)
                )
                button.setProgress(data.buttonProgress)
            }
        }
    }

    companion object {

        /**
         * Bundle key under which the navigation arguments are read in onAttach.
         */
        private const val ARGUMENTS = "arguments"
    }
}
