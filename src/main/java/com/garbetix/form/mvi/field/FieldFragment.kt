/*
 * Shows one form field driven by a stream of FieldViewModel values and sends the user's actions
 * out as FormEffect values through subject. In onCreate a FieldFeature is taken from the Koin
 * scope and handed, with the form, contacts and card-details features, to FieldBinder, which is
 * set up against this fragment. Each model given to accept goes through a modelWatcher, which
 * calls a callback only when the part it selects differs from the previous model. Each callback
 * writes into the view binding when one exists. Text watchers on the inputs run formatInput
 * against the stored input config, and keys and buttons emit Submit, Done or OpenLink. The binding
 * exists only from onViewCreated to onDestroyView, and the watcher is cleared on each new view so
 * the next model repaints all of it.
 */
package com.garbetix.form.mvi.field

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.ui.text.TextRange
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.badoo.mvicore.modelWatcher
import com.garbetix.form.CardScannerProvider
import com.garbetix.form.CheckboxRowDelegate
import com.garbetix.form.ChipRowDelegate
import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.ComposeInputStates
import com.garbetix.form.DiffDelegateAdapter
import com.garbetix.form.DividerDelegate2
import com.garbetix.form.EditorActionListener
import com.garbetix.form.EnterKeyListener
import com.garbetix.form.FieldFragmentArgs
import com.garbetix.form.FieldFragmentBinding
import com.garbetix.form.FieldInputConfig
import com.garbetix.form.FieldViewModel
import com.garbetix.form.FormEffect
import com.garbetix.form.FormRowDelegate
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.ListItem
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.R
import com.garbetix.form.ResourceHolder
import com.garbetix.form.RowClickHandler
import com.garbetix.form.TitleSubtitleDelegate
import com.garbetix.form.adapter.DiffUtilHelper
import com.garbetix.form.adapter.delegate.DescriptionDelegate
import com.garbetix.form.core.BackButtonListener
import com.garbetix.form.di.FormTheme
import com.garbetix.form.loadImage
import com.garbetix.form.model.Field
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.providers.NfcScannerProvider
import com.garbetix.form.providers.PhoneScanProvider
import com.garbetix.form.setHtmlText
import com.garbetix.form.setParcelableArgument
import com.garbetix.form.setViewVisible
import com.garbetix.form.view.createDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import org.koin.core.scope.Scope

/**
 * All dependencies come in through the constructor, so Android can only recreate this fragment
 * through a factory that supplies them. amount and productFundsFormatter are only passed on to
 * FieldBinder here.
 */
internal class FieldFragment(
    val formTheme: FormTheme,
    private val formFeature: FormFeature,
    private val contactsFeature: ContactsFeature,
    private val cardDetailsFeature: CardDetailsFeature,
    private val fieldInputHintGenerator: ResourceHolder,
    val cardScannerProvider: CardScannerProvider,
    val phoneScanProvider: PhoneScanProvider,
    val nfcScannerProvider: NfcScannerProvider,
    private val koinScope: Scope,
    val logger: HierarchyLogger,
    private val clipboard: ClipboardTextSource,
    private val productFundsFormatter: MoneySpanFormatter,
    private val amount: BigDecimal?,
    val isRequired: Boolean
) : ObservableSourceFragment<FormEffect>(R.layout.field_fragment), Consumer<FieldViewModel>, BackButtonListener {

    /**
     * The config of the current input, kept even when no view exists.
     */
    var defaultInputFormatter: FieldInputConfig? = null
    /**
     * Fixed SUM config for the second input, with no mask, hint or autocapitalization and night
     * mode off. It is applied once per view in onViewCreated.
     */
    val sumInputFormatter = FieldInputConfig(Field.Type.SUM, null, null, null, false)

    var isSearchMode = false
    var isInitialized = false

    /**
     * Non-null only between onViewCreated and onDestroyView. Every watcher callback checks it, so
     * a model that arrives with no view updates nothing on screen.
     */
    var binding: FieldFragmentBinding? = null

    val navArgs = navArgs<FieldFragmentArgs>()
    /**
     * Holds the rows set by RowsSetter. Each ListItem kind is drawn by one of the six delegates,
     * and DiffUtilHelper decides which rows changed.
     */
    val adapter = DiffDelegateAdapter<ListItem>(
        DiffUtilHelper,
        DividerDelegate2(),
        CheckboxRowDelegate(),
        TitleSubtitleDelegate(),
        DescriptionDelegate(),
        FormRowDelegate(true),
        ChipRowDelegate()
    )
    /**
     * Holds the camera-permission subscription. It is disposed in onDestroy rather than
     * onDestroyView, so a request outlives a view rebuild.
     */
    private val disposables = CompositeDisposable()
    private val watcher = modelWatcher<FieldViewModel> {
        // Title and icon are selected together, so a change to either rewrites both. A null icon
        // URL hides the icon.
        watch(TitleAndIconUrlMapper) { (title, iconUrl) ->
            binding?.run {
                this.title.text = title
                titleIcon.setViewVisible(iconUrl != null)
                titleIcon.loadImage(iconUrl)
            }
        }
        watch(SubtitleGetter, callback = FieldFragmentSubtitleWatcher(this@FieldFragment))
        watch(FieldFragmentTooltipProperty, callback = FieldFragmentTooltipWatcher(this@FieldFragment))
        // The hint shows only when there is no error and the hint is non-empty. With hint "Enter"
        // and error "Bad", only the error is visible. With an empty hint and a null error, both
        // are hidden.
        watch(FieldFragmentHintErrorSelector) { (hint, error) ->
            binding?.let {
                it.hint.setHtmlText(hint, HintAndErrorLinkReference(this@FieldFragment))
                it.hint.setViewVisible(error.isNullOrEmpty() && hint.isNotEmpty())
                it.error.setHtmlText(error, HintAndErrorLinkReference2(this@FieldFragment))
                it.error.setViewVisible(!error.isNullOrEmpty())
            }
        }
        // Only the input part drives setInput. The searchable flag selected with it is ignored
        // here.
        watch(InputAndSearchableMapper) { (input, _) -> setInput(input) }
        watch(ValueGetter) { value -> ValueSetter(this@FieldFragment).invoke(value.orEmpty()) }
        // A currentCode of 44 shows "+44", and a null one clears the text. The view shows only
        // when the field has a country-code list, and a click with no list does nothing.
        watch(FieldFragmentCountryCodeSelector) { (currentCode, countryCode) ->
            binding?.countryCode?.let { codeView ->
                codeView.text = currentCode?.let { "+$it" }
                codeView.setViewVisible(countryCode != null)
                codeView.setOnClickListener { openCountryCodes(countryCode) }
            }
        }
        watch(SearchGetter, callback = SearchSetter(this@FieldFragment))
        watch(SearchableGetter, callback = SearchableSetter(this@FieldFragment))
        watch(SearchHintGetter, callback = SearchHintSetter(this@FieldFragment))
        watch(ShouldShowSearchIconGetter, callback = SearchIconSetter(this@FieldFragment))
        watch(InputActionIconGetter, callback = InputActionIconSetter(this@FieldFragment))
        watch(BankIconGetter, callback = BankIconSetter(this@FieldFragment))
        // A null value hides the whole second-input group and removes its focus listener. The
        // currency label is shown only when a currency is present.
        watch(SecondInputMapper) { (value, currency) ->
            binding?.apply {
                secondInputGroup.setViewVisible(value != null)
                secondInput.onFocusChangeListener = if (value != null) FocusChangeListener(this@FieldFragment, 0) else null
                secondInputCurrency.text = currency
                secondInputCurrency.setViewVisible(currency != null)
                // The text is replaced in place, which fires SecondInputTextWatcher like typed
                // input; an equal text is left alone.
                if (value != null && !value.contentEquals(secondInput.text)) {
                    secondInput.text?.let { text -> text.replace(0, text.length, value) }
                }
            }
        }
        watch(RowsGetter) { rows -> RowsSetter(this@FieldFragment).invoke(rows.orEmpty()) }
        // The tab listener is taken off before the tabs are rebuilt. Otherwise addTab with
        // selected true would report the model's own selection back as a user choice. It is put
        // back after the loop.
        watch(TabsAndCurrentTabMapper) { (tabs, selectedTag) ->
            binding?.tabLayout?.let { tabLayout ->
                tabLayout.setViewVisible(tabs.isNotEmpty())
                tabLayout.removeOnTabSelectedListener(tabSelectionListener)
                tabLayout.removeAllTabs()
                for ((title, tag) in tabs) {
                    val tab = tabLayout.newTab()
                    tab.text = title
                    tab.tag = tag
                    tabLayout.addTab(tab, tag == selectedTag)
                }
                tabLayout.addOnTabSelectedListener(tabSelectionListener)
            }
        }
        // A null step leaves the current step display as it is.
        watch(StepGetter) { step -> step?.let { StepSetter(this@FieldFragment).invoke(it) } }
        watch(ProgressGetter, callback = ProgressSetter(this@FieldFragment))
    }
    /**
     * Declared after watcher but used inside its lambdas. Those lambdas run only when a model
     * arrives, after construction, so the listener is set by then.
     */
    private val tabSelectionListener = TabSelectionListener(this)

    /**
     * NFC results are sent as a value change, and failures show the read error.
     */
    val nfcLauncher = nfcScannerProvider.registerForActivityResult(
        this, ScanResultLambda(this), NfcLauncherErrorReference(this)
    )

    /**
     * The visibility updates run first and need the view. The config is stored even when no view
     * exists, so text watchers on a later view format with it. A null input clears the config, and
     * formatInput then passes plain text.
     */
    private fun setInput(input: FieldViewModel.Input?) {
        logger.debug("setInput: $input")
        binding?.let {
            it.inputGroup.setViewVisible(input != null)
            it.currencySign.text = input?.currencySign
            it.currencySign.setViewVisible(input?.currencySign != null)
        }
        if (input == null) {
            defaultInputFormatter = null
            return
        }
        // Night mode is true only when the uiMode night bits equal UI_MODE_NIGHT_YES. "and" binds
        // tighter than "==" in Kotlin, so the mask is applied before the comparison.
        val config = FieldInputConfig(
            input.type, input.mask, input.hint, input.autocapitalization,
            resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
        )
        defaultInputFormatter = config
        val entryView = binding?.input ?: return
        config.applyTo(entryView)
        // The focus check keeps repeated models with showKeyboard set from refocusing the field
        // and reopening the keyboard each time.
        if (input.showKeyboard && !entryView.isFocused) {
            entryView.requestFocus()
            ContextCompat.getSystemService(entryView.context, InputMethodManager::class.java)
                ?.showSoftInput(entryView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * The result listener is registered on childFragmentManager under the same key passed in the
     * dialog args, before the dialog is shown. Registering again under that key replaces the
     * earlier listener, so reopening the dialog does not stack handlers.
     */
    private fun openCountryCodes(countryCode: Field.CountryCode?) {
        countryCode ?: return
        childFragmentManager.setFragmentResultListener(
            "COUNTRY_CODE_REQUEST_KEY", this
        ) { key, bundle -> CountryCodeResultLambda(this).invoke(key, bundle) }
        val dialog = CountryCodeDialogFragment()
        dialog.setParcelableArgument(
            CountryCodeDialogArgs(
                "COUNTRY_CODE_REQUEST_KEY", countryCode.title, countryCode.searchable,
                ArrayList(countryCode.countries.map { CountryCodeDialogArgs.Item(it.iconUrl, it.name, it.code) })
            )
        )
        dialog.show(childFragmentManager, CountryCodeDialogFragment::class.java.simpleName)
    }

    /**
     * Applies the field's formatter or sum filter to this text and passes the resulting value to
     * [onValue].
     */
    fun Editable.formatInput(config: FieldInputConfig?, editText: EditText, onValue: (String) -> Unit) {
        val editable = this
        // With no config the plain text is passed on.
        if (config == null) {
            onValue(editable.toString())
            return
        }
        // When a sum filter exists it wins, and the mask formatter is not used for reformatting.
        val sumFilter = config.sumFilter
        val formatter = config.mask2Formatter
        if (sumFilter != null) {
            // The state carries the current selection so the filter can move the cursor along with
            // the text.
            val state = ComposeInputStates.InputState(
                editable.toString(), TextRange(editText.selectionStart, editText.selectionEnd)
            )
            val formatted = sumFilter.format(state)
            // Rewrites only when the filter changed the text or selection. replace() fires the
            // text watchers again, and this check makes that second pass stop.
            if (formatted != state) {
                // The InputFilters are taken off during replace so they cannot reject or alter the
                // already formatted text, then put back.
                val filters = editable.filters
                editable.filters = arrayOf()
                editable.replace(0, editable.length, formatted.text)
                editable.filters = filters
                // The selection can fall outside the new text. setSelection then throws and the
                // cursor is put at the end instead.
                try {
                    editText.setSelection(formatted.selection.start, formatted.selection.end)
                } catch (e: IndexOutOfBoundsException) {
                    editText.setSelection(editable.length)
                }
            }
        } else if (formatter != null) {
            // The mask path compares only the text. Nothing is rewritten when the result equals
            // the current text, which stops the watcher from looping.
            val masked = formatter.fetchOrigin(editable.toString())
            if (masked != editable.toString()) {
                // A cursor at the end stays at the end. If the mask grows a 4-character text to 5
                // with the cursor at 4, it moves to 5. A cursor at 2 stays at index 2.
                val selectionStart = editText.selectionStart
                val isAtEnd = selectionStart == editable.length
                val filters = editable.filters
                editable.filters = arrayOf()
                editable.replace(0, editable.length, masked)
                editable.filters = filters
                try {
                    editText.setSelection(if (isAtEnd) masked.length else selectionStart)
                } catch (e: IndexOutOfBoundsException) {
                    editText.setSelection(editable.length)
                }
            }
        }
        val transformer = config.mask2Transformer
        // The transformer gets the text after formatting. With no transformer the formatter takes
        // its marks out again, and with neither the plain text is passed on.
        val text = editable.toString()
        onValue(transformer?.transform(text) ?: formatter?.fetch(text) ?: text)
    }

    /**
     * Every effect goes out through the shared subject, the only outgoing channel this fragment
     * has.
     */
    fun emitAction(effect: FormEffect) {
        subject.onNext(effect)
    }

    fun emitQuery(link: String) {
        subject.onNext(FormEffect.OpenLink(link))
    }

    /**
     * Link taps in the hint and error text end up here and are sent as OpenLink effects.
     */
    fun onLinkClick(link: String) = emitQuery(link)

    fun calendarDialogCallback(): (String) -> Unit = CalendarValueLambda(this)

    /**
     * Every model passes through the watcher, which skips callbacks whose selected part is
     * unchanged.
     */
    override fun accept(model: FieldViewModel) {
        watcher(model)
    }

    /**
     * Back is always consumed: it returns to the form's list.
     */
    override fun consumeBackButton(): Boolean = BindInputRetryLambda(this).invoke()

    /**
     * The permission result goes to FieldConsumer with tag 2. The subscription is kept in
     * disposables until onDestroy.
     */
    fun requestCameraPermission() {
        RxPermissions(this).request(android.Manifest.permission.CAMERA)
            .subscribe(FieldConsumer(this, 2))
            .addTo(disposables)
    }

    /**
     * Returns without showing anything when the fragment is detached and has no context.
     */
    fun showErrorMessage(messageResId: Int) {
        val context = context ?: return

        val title = getString(R.string.cardcameraactivity_errordialog_title)
        val description = getString(messageResId)
        createDialog(context, title, description).show()
    }

    /**
     * Runs once per fragment instance, not once per view. Two FieldConsumer instances with tags 1
     * and 0 are given to the binder as separate callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = koinScope.get<FieldFeature>(parameters = FieldPreviewParamsLambda(this))
        val instance = FieldBinder(
            this, data, formFeature, contactsFeature,
            cardDetailsFeature, FieldConsumer(this, 1), FieldConsumer(this, 0),
            fieldInputHintGenerator, resources, productFundsFormatter, amount
        )
        instance.setup(this)
    }

    /**
     * Disposes the permission subscription. It runs after onDestroyView, so the view is already
     * gone at this point.
     */
    override fun onDestroy() {
        disposables.dispose()

        super.onDestroy()
    }

    /**
     * The binding is nulled first, so watcher callbacks that run after this point leave the old
     * view untouched.
     */
    override fun onDestroyView() {
        binding = null

        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(clipboard)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the removal in onDestroyView, so each view registers the clipboard listener
        // exactly once.
        view.viewTreeObserver?.addOnWindowFocusChangeListener(clipboard)

        val binding = FieldFragmentBinding.bind(view)
        // The title from the navigation arguments shows at once, before the first model arrives
        // and overwrites it.
        val fieldPreview = navArgs.value.fieldPreview

        binding.apply {
            navigation.setButtonColor(formTheme.colorPrimary)
            navigation.setButtonCornerRadius(formTheme.buttonCornerRadius)
            navigation.setButtonTextAllCaps(formTheme.buttonTextAllCaps)

            title.text = fieldPreview.title
            // The toolbar arrow runs the same action as the back button.
            toolbar.setNavigationOnClickListener { BindInputRetryLambda(this@FieldFragment).invoke() }

            input.addTextChangedListener(InputTextWatcher(input, inputClear, this@FieldFragment))
            // onEnter returns true, so the Enter key and the editor action are consumed and only
            // send Submit.
            val onEnter = { subject.onNext(FormEffect.Submit); true }
            input.setOnKeyListener(EnterKeyListener(onEnter))
            input.setOnEditorActionListener(EditorActionListener(onEnter))
            inputClear.setOnClickListener(InputClickListener(input, 1))
            inputActionIcon.setOnClickListener { emitAction(FormEffect.Done) }

            // The sum config is applied before the text watcher is added, so setting up the view
            // does not trigger the watcher.
            sumInputFormatter.applyTo(secondInput)
            secondInput.addTextChangedListener(SecondInputTextWatcher(secondInput, secondInputClear, this@FieldFragment))
            secondInputClear.setOnClickListener(InputClickListener(secondInput, 0))

            search.addTextChangedListener(SearchTextWatcher(this, this@FieldFragment))
            searchClear.setOnClickListener(InputClickListener(search, 0))
            mainList.layoutManager = LinearLayoutManager(mainList.context)
            mainList.adapter = adapter

            adapter.eventListener = RowClickHandler(this@FieldFragment)

            navigation.binding.skipButton.setOnClickListener { OnViewCancelLambda(this@FieldFragment).invoke() }
            navigation.binding.nextButton.setOnClickListener { emitAction(FormEffect.Submit) }

            // Tag 1 marks the main input, and tag 0 is used for the second input's listener.
            input.onFocusChangeListener = FocusChangeListener(this@FieldFragment, 1)
        }
        // The binding is published only after every listener is wired, so callbacks never see a
        // half-set view.
        this.binding = binding

        // Clearing the watcher's remembered values makes the next model run every callback against
        // this new view. Without it, parts that did not change would stay blank after the view is
        // recreated.
        watcher.clear()
    }
}
