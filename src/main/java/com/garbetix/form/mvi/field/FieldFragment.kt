package com.garbetix.form.mvi.field

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.ui.text.TextRange
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.badoo.mvicore.modelWatcher
import com.garbetix.form.CardScannerProvider
import com.garbetix.form.CheckboxRowDelegate
import com.garbetix.form.ChipRowDelegate
import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.DiffDelegateAdapter
import com.garbetix.form.DividerDelegate
import com.garbetix.form.EditorActionListener
import com.garbetix.form.EnterKeyListener
import com.garbetix.form.FieldFragmentArgs
import com.garbetix.form.FieldFragmentBinding
import com.garbetix.form.FieldInputConfig
import com.garbetix.form.FieldViewModel
import com.garbetix.form.FormEffect
import com.garbetix.form.FormRowDelegate
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.InputFormatting
import com.garbetix.form.InputMask
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.R
import com.garbetix.form.ResourceHolder
import com.garbetix.form.RowClickHandler
import com.garbetix.form.ScanPermissions
import com.garbetix.form.TitleSubtitleDelegate
import com.garbetix.form.adapter.DiffUtilHelper
import com.garbetix.form.adapter.delegate.DescriptionDelegate2
import com.garbetix.form.animations.AppbarScrollListener
import com.garbetix.form.core.BackButtonListener
import com.garbetix.form.di.FormTheme
import com.garbetix.form.focusAndShowKeyboard
import com.garbetix.form.model.Field
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.providers.NfcScannerProvider
import com.garbetix.form.providers.PhoneScanProvider
import com.garbetix.form.setHtmlText
import com.garbetix.form.setViewVisible
import com.garbetix.form.view.CallbackClickListener
import com.garbetix.form.view.createDialog
import com.garbetix.form.view.showDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal class FieldFragment(
    private val formTheme: FormTheme,
    private val formFeature: FormFeature,
    private val contactsFeature: ContactsFeature,
    private val cardDetailsFeature: CardDetailsFeature,
    private val fieldInputHintGenerator: ResourceHolder,
    private val cardScannerProvider: CardScannerProvider,
    private val phoneScanProvider: PhoneScanProvider,
    private val nfcScannerProvider: NfcScannerProvider,
    private val koinScope: Scope,
    private val logger: HierarchyLogger,
    private val clipboard: ClipboardTextSource,
    private val productFundsFormatter: MoneySpanFormatter,
    private val amount: BigDecimal?,
    private val isRequired: Boolean
) : ObservableSourceFragment<FormEffect>(R.layout.field_fragment), Consumer<FieldViewModel>, BackButtonListener {

    /**
     * The config of the last selected contact input, kept even when no view exists.
     */
    var defaultInputFormatter: FieldInputConfig? = null
    /**
     * Applied to secondInput in onViewCreated.
     */
    val sumInputFormatter = FieldInputConfig(Field.Type.SUM, null, null, null, false)

    var isSearchMode = false
    var isInitialized = false

    var binding: FieldFragmentBinding? = null

    private val navArgs: FieldFragmentArgs by navArgs()
    private val adapter = DiffDelegateAdapter(
        DiffUtilHelper,
        DividerDelegate(),
        CheckboxRowDelegate(),
        TitleSubtitleDelegate(),
        DescriptionDelegate2(),
        FormRowDelegate(true),
        ChipRowDelegate()
    )
    private val disposables = CompositeDisposable()
    private val watcher = modelWatcher<FieldViewModel> {
        watch(FieldViewModel::titles) { (title, helper) ->
            binding?.titleContent?.updateTitles(title, helper)
        }
        watch(FieldViewModel::inputTransformer) { setInputData(it) }
        watch(FieldViewModel::information) { setInformation(it) }
        watch(FieldViewModel::inputHint) { (hint, error) ->
            binding?.let {
                it.hint.setHtmlText(hint) { link -> emitQuery(link) }
                // The hint is hidden while an error is shown, and also when it is empty.
                it.hint.setViewVisible(error.isNullOrEmpty() && hint.isNotEmpty())
                it.error.setHtmlText(error) { link -> emitQuery(link) }
                it.error.setViewVisible(!error.isNullOrEmpty())
            }
        }
        watch(FieldViewModel::customSuffix) { (dialCode, countryCode) ->
            binding?.suffixTextView?.let { suffixTextView ->
                suffixTextView.text = "+$dialCode"
                suffixTextView.setViewVisible(!dialCode.isNullOrEmpty())
                // Registered again on every suffix change. A new listener with the same request
                // key replaces the old one.
                this@FieldFragment.setFragmentResultListener("COUNTRY_CODE_REQUEST_KEY") { _, bundle ->
                    onCountryCodeResult(bundle)
                }
                suffixTextView.setOnClickListener(
                    com.google.android.material.snackbar.a_2(1, this@FieldFragment, countryCode)
                )
            }
        }
        watch(FieldViewModel::inputText) { setInputText(it) }
        watch(FieldViewModel::selectedContact) { (input, isSearch) ->
            logger.debug("setInput: $input, $isSearch")
            binding?.let {
                it.input.setViewVisible(input != null)
                it.search.setViewVisible(isSearch)
                it.divider.setViewVisible(input != null || isSearch)
                it.chipTitle.text = input?.currency
                it.chipTitle.setViewVisible(input?.currency != null)
            }
            val inputMethodManager = activity?.let {
                ContextCompat.getSystemService(it, InputMethodManager::class.java)
            }
            if (input != null) {
                val config = FieldInputConfig(
                    input.type, input.valueTransformer, input.mask, input.formatter, input.isReadOnly
                )
                defaultInputFormatter = config
                // Without a view the config is still stored in defaultInputFormatter.
                val currentBinding = binding ?: return@watch
                val entryView = currentBinding.input
                config.applyTo(entryView)
                // If the second input has focus it keeps it, and the keyboard is not hidden.
                if (currentBinding.secondInput.isFocused) return@watch
                entryView.requestFocus()
                // With autoFocus the delayed runnable runs after 450 ms, and the return keeps the
                // keyboard from being hidden below.
                if (input.autoFocus) {
                    entryView.requestFocus()
                    entryView.postDelayed(com.google.android.material.bottomappbar.a_2(entryView, 4), 450)
                    return@watch
                }
            }
            // Reached when there is no input or no autoFocus, so the soft keyboard is hidden.
            inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        watch(FieldViewModel::showChips) { setShowChips(it) }
        watch(FieldViewModel::menu) { setMenu(it) }
        watch(FieldViewModel::rows) { setRowItems(it) }
        watch(FieldViewModel::actions) { setActions(it) }
        watch(FieldViewModel::filter) { (tabs, selectedTag) ->
            binding?.tabLayout?.let { tabLayout ->
                tabLayout.setViewVisible(tabs.isNotEmpty())
                // Tabs are rebuilt from scratch on each change. Only the tab whose tag equals
                // selectedTag is added as selected.
                tabLayout.removeAllTabs()
                for ((title, tag) in tabs) {
                    val tab = tabLayout.newTab()
                    tab.text = title
                    tab.tag = tag
                    tabLayout.addTab(tab, tag == selectedTag)
                }
            }
        }
        watch(FieldViewModel::descriptionActions) { setDescriptionActions(it) }
        watch(FieldViewModel::navigationData) { setNavigationData(it) }
        watch(FieldViewModel::requestFocus) { setFocusRequest(it) }
        watch(FieldViewModel::searchData) { (value, currency) ->
            binding?.apply {
                secondInput.setViewVisible(value != null)
                if (value != null) secondInput.onFocusChangeListener = FocusChangeListener(this@FieldFragment, 0)
                else secondInput.onFocusChangeListener = null

                secondInputClear.setViewVisible(!value.isNullOrEmpty())
                val constrainSet = guidelineLeft

                if (value != null && currency != null) {
                    secondInputCurrency.text = currency
                    // With a currency the guideline sits at half width to leave room for it.
                    // Otherwise the input spans the full width.
                    constrainSet.setGuidelinePercent(0.5f)
                    secondInputCurrency.visibility = View.VISIBLE
                } else {
                    constrainSet.setGuidelinePercent(1.0f)
                    secondInputCurrency.visibility = View.GONE
                }

                // The text is replaced in place, which fires SecondInputTextWatcher like typed
                // input.
                if (value != null) secondInput.text?.let { text -> text.replace(0, text.length, value) }
                else secondInput.text.clear()
            }
        }
        watch(FieldViewModel::searchInputFormatter) { setSearchInputFormatter(it) }
        watch(FieldViewModel::isLoading) { setLoadingView(it) }
    }

    /**
     * NFC results are sent as a ValueChanged effect, and failures open the error dialog.
     */
    private val nfcLauncher = nfcScannerProvider.register(this, { input ->
        emitAction(FormEffect.ValueChanged(6, input, false))
    }, ::showErrorDialog)

    /**
     * Applies the field's formatter or mask to [editable] and passes the resulting value to [onValue].
     */
    fun formatInput(editable: Editable, config: FieldInputConfig?, editText: EditText, onValue: (String) -> Unit) {
        // With no config nothing is formatted and onValue is never called.
        if (config == null) return
        val formatter = config.formatter
        if (formatter != null) {
            val text = editable.toString()
            val state = InputFormatting.State(TextRange(editText.selectionStart, editText.selectionEnd), text)
            val formatted = formatter.format(state)
            val selection = formatted.selection
            // Rewrites only when the formatter changed the text or selection. replace() fires the
            // text watchers again, and this check makes that second pass stop.
            if (formatted != state) {
                // Input filters are removed during the replace so they cannot reject or cut the
                // formatted text, then restored.
                val filters = editable.filters
                editable.filters = arrayOf()
                val formattedText = formatted.text
                editable.replace(0, editable.length, formattedText)
                editable.filters = filters
                // The formatter's selection can fall outside the new text. setSelection then
                // throws and the cursor is put at the end instead.
                try {
                    editText.setSelection(selection.start, selection.end)
                } catch (e: IllegalArgumentException) {
                    editText.setSelection(formattedText.length)
                }
            }
        } else {
            val mask = config.mask
            if (mask != null) {
                if (mask is InputMask.Phone) {
                    val digits = editable.filter { it.isDigit() }
                    // An 11-digit number starting with 7 or 8 is passed on without its leading digit
                    if (digits.length == 11 && digits[0] in setOf('7', '8')) {
                        onValue("7##" + digits.drop(1))
                        return
                    }
                }
                // The mask works on a copy. The field is only rewritten when format() reports a
                // change.
                val masked = SpannableStringBuilder(editable)
                if (mask.format(masked)) {
                    val selectionStart = editText.selectionStart
                    // A cursor at the end stays at the end even when the mask adds characters;
                    // otherwise it keeps its old index.
                    val isAtEnd = selectionStart == editable.length
                    val filters = editable.filters
                    editable.filters = arrayOf()
                    editable.replace(0, editable.length, masked)
                    editable.filters = filters
                    try {
                        editText.setSelection(if (isAtEnd) masked.length else selectionStart)
                    } catch (e: IndexOutOfBoundsException) {
                        editText.setSelection(editText.text.length)
                    }
                }
            }
        }
        val transformer = config.valueTransformer
        // The transformer gets the text after formatting. With no transformer the plain text is
        // passed on.
        onValue(transformer?.transform(editable.toString()) ?: editable.toString())
    }

    fun emitAction(effect: FormEffect) {
        events.onNext(effect)
    }

    fun emitQuery(link: String) {
        events.onNext(FormEffect.OpenLink(link))
    }

    override fun accept(model: FieldViewModel) {
        watcher(model)
    }

    /**
     * Back is always consumed. Closing is left to whoever handles the Close effect.
     */
    override fun consumeBackButton(): Boolean {
        emitAction(FormEffect.Close)

        return true
    }

    fun requestCameraPermission() {
        RxPermissions(this).request("android.permission.CAMERA", ScanPermissions().permission)
            .subscribe(FragmentConsumer(this, 2))
            .addTo(disposables)
    }

    fun showErrorDialog(messageResId: Int) {
        val context = context ?: return

        val title = getString(R.string.cardcameraactivity_errordialog_title)
        val description = getString(messageResId)
        showDialog(createDialog(context, title, description)) { onErrorDialogClosed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field feature comes from the Koin scope, built with this screen's fieldPreview.
        val data = koinScope.get<FieldFeature> { parametersOf(navArgs.fieldPreview) }
        val resources = this.resources
        val instance = FieldBinder(
            this, data, formFeature, contactsFeature,
            cardDetailsFeature, FragmentConsumer(this, 0), FragmentConsumer(this, 1),
            fieldInputHintGenerator, resources, productFundsFormatter, amount
        )
        instance.setup(this)
    }

    override fun onDestroy() {
        // Disposes the camera permission subscription made in requestCameraPermission().
        disposables.dispose()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Watch blocks that run after the view is gone then skip all view work.
        binding = null

        // Matches the listener added in onViewCreated, so a recreated view does not leave one
        // behind.
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(clipboard)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver?.addOnWindowFocusChangeListener(clipboard)

        val binding = FieldFragmentBinding.bind(view)
        val primaryColor = formTheme.colorPrimary
        val buttonTextAllCaps = formTheme.buttonTextAllCaps

        binding.apply {
            actionButton.setButtonColor(primaryColor)
            actionButton.setButtonCornerRadius(formTheme.buttonCornerRadius)
            actionButton.setButtonTextAllCaps(buttonTextAllCaps)

            titleContent.title = navArgs.fieldPreview.title
            toolbar.title = navArgs.fieldPreview.title
            toolbar.setNavigationOnClickListener(androidx.navigation.b_2(this@FieldFragment, 6))

            input.addTextChangedListener(InputTextWatcher(input, imageView, this@FieldFragment))
            val onEnter = { onInputDone() }
            input.setOnKeyListener(EnterKeyListener(onEnter))
            input.run {
                setSingleLine(true)
                maxLines = 1
                imeOptions = EditorInfo.IME_ACTION_NONE
            }
            input.setOnEditorActionListener(EditorActionListener(onEnter))
            imageView.setOnClickListener(ClearListener(input, 1))

            // The second input always uses the SUM config, whatever field is shown.
            sumInputFormatter.run { applyTo(secondInput) }
            secondInput.addTextChangedListener(SecondInputTextWatcher(secondInput, secondInputClear, this@FieldFragment))
            secondInputClear.setOnClickListener(ClearListener(secondInput, 0))

            search.addTextChangedListener(SearchTextWatcher(this, this@FieldFragment))
            backImageView.setOnClickListener(androidx.navigation.b_2(this, 7))
            cursorView.visibility = View.GONE
            cursorView.setOnClickListener(com.google.android.material.snackbar.a_2(2, this@FieldFragment, view))
            mainList.layoutManager = LinearLayoutManager(mainList.context)
            mainList.adapter = adapter
            mainList.addOnScrollListener(AppbarScrollListener(appbar))

            adapter.rowClick = RowClickHandler(this@FieldFragment)
            tabLayout.addOnTabSelectedListener(TabSelectionListener(this@FieldFragment))

            val onButtonClick = { onNavigationButtonClick() }
            val clickAction = { onSettingsButtonClick() }
            actionButton.binding.button.setOnClickListener(CallbackClickListener(onButtonClick, 0))
            actionButton.binding.settingsButton.setOnClickListener(
                CallbackClickListener(clickAction, 1))

            input.onFocusChangeListener = FocusChangeListener(this@FieldFragment, 1)

            // With autoStart the form is submitted each time the view is created, and the keyboard
            // opens on the second input.
            if (navArgs.fieldPreview.action.autoStart) {
                secondInput.focusAndShowKeyboard(requireActivity())
                emitAction(FormEffect.Submit)
            }
        }
        // Assigned only after setup. Watch blocks use binding?., so until here they do nothing to
        // the view.
        this.binding = binding

        // Clears the watcher's cached model so the next accept() runs every watch block against
        // the new views. Without it, values unchanged since the previous view would never be
        // drawn.
        watcher.clear()
    }
}
