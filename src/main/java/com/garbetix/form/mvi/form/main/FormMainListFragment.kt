/*
 * Shows a form as a RecyclerView list and turns the user's actions into FormEffect2 events. The
 * form and card-details feature states are combined and built into items, which arrive through
 * accept, and the watcher hands the list to the diffing adapter. Row events, link taps and scan
 * results go out through subject and emitAction, and the binder feeds them into formFeature via
 * UiEventTransformer. A card scan starts in onCardScanClicked, which stores the target field in
 * scanCardField and shows a chooser. FormMainResultListener then starts NFC or the camera, and the
 * scan callbacks either emit CardFilled for that field or show an error dialog.
 */
package com.garbetix.form.mvi.form.main

import android.Manifest
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.badoo.binder.using
import com.badoo.mvicore.modelWatcher
import com.garbetix.form.BannerDelegate
import com.garbetix.form.ButtonItemDelegate
import com.garbetix.form.CardItemDelegate
import com.garbetix.form.CardScannerProvider
import com.garbetix.form.DataRowDelegate
import com.garbetix.form.DiffDelegateAdapter
import com.garbetix.form.FormEffect2
import com.garbetix.form.FormRowDelegate
import com.garbetix.form.ListItem
import com.garbetix.form.FormRowEventListener
import com.garbetix.form.ImageAdapterDelegate
import com.garbetix.form.ItemsHolder
import com.garbetix.form.MediaPermissions
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.PagerRowDelegate
import com.garbetix.form.ProgressDelegate
import com.garbetix.form.R
import com.garbetix.form.RecyclerBinding
import com.garbetix.form.RecyclerScrollListener
import com.garbetix.form.RequestTypeDelegate
import com.garbetix.form.RowDelegate
import com.garbetix.form.ServiceIconProvider
import com.garbetix.form.SimpleRowDelegate
import com.garbetix.form.SpacedMoneyFormatter
import com.garbetix.form.StringResolver
import com.garbetix.form.SwipeCardDelegate
import com.garbetix.form.TextRowDelegate
import com.garbetix.form.TitleTextItemDelegate
import com.garbetix.form.adapter.DiffUtilHelper
import com.garbetix.form.adapter.delegate.SingleChoiceRow
import com.garbetix.form.core.singleChoiceDialog.SingleChoiceDialog
import com.garbetix.form.adapter.delegate.CheckboxDelegate
import com.garbetix.form.adapter.delegate.ComposeDelegate
import com.garbetix.form.adapter.delegate.DescriptionDelegate
import com.garbetix.form.adapter.delegate.SumDelegate
import com.garbetix.form.di.FormTheme
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.providers.FileProvider
import com.garbetix.form.providers.NfcScannerProvider
import com.garbetix.form.providers.RequestResourcesProvider
import com.garbetix.form.view.createDialog
import com.garbetix.form.view.showWithLinkSupport
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal

class FormMainListFragment(
    private val formTheme: FormTheme,
    val cardScannerProvider: CardScannerProvider,
    val nfcScannerProvider: NfcScannerProvider,
    val fileProvider: FileProvider,
    formFeature: FormFeature,
    cardDetailsFeature: CardDetailsFeature,
    resources: Resources,
    stringResourcesFacade: StringResolver,
    serviceIconProvider: ServiceIconProvider,
    productFundsFormatter: MoneySpanFormatter,
    spacedMoneyFormatter: SpacedMoneyFormatter,
    defaultCardLimitDecimals: BigDecimal?,
    requestResourcesProvider: RequestResourcesProvider
) : ObservableSourceFragment<FormEffect2>(R.layout.form_fragment_base_recycler_layout),
    Consumer<ItemsHolder> {

    /**
     * Holds both features and the formatters used to build rows; it gets this fragment as the view
     * and a FormMainEffectConsumer built from it.
     */
    private val binder = FormMainListBinder(
        view = this,
        effectConsumer = FormMainEffectConsumer(this, 0),
        formFeature = formFeature,
        cardDetailsFeature = cardDetailsFeature,
        resources = resources,
        stringResourcesFacade = stringResourcesFacade,
        serviceIconProvider = serviceIconProvider,
        formTheme = formTheme,
        productFundsFormatter = productFundsFormatter,
        spacedMoneyFormatter = spacedMoneyFormatter,
        currencyRate = defaultCardLimitDecimals,
        requestResourcesProvider = requestResourcesProvider
    )

    /**
     * Set in onViewCreated and cleared in onDestroyView, so any callback that may run without a
     * view must null-check it.
     */
    private var binding: RecyclerBinding? = null

    /**
     * Holds the permission-request subscriptions; it is disposed in onDestroy, not onDestroyView,
     * so a pending request survives a view re-creation.
     */
    val disposables = CompositeDisposable()

    /**
     * Each delegate draws one kind of ListItem. The adapter lives as long as the fragment and is
     * attached to each new RecyclerView in onViewCreated. Link taps in Compose rows are emitted
     * straight away as LinkOpened, and other row events go through FormRowEventListener.
     */
    private val adapter =
        DiffDelegateAdapter<ListItem>(
            DiffUtilHelper,
            ComposeDelegate(formTheme) { link ->
                subject.onNext(
                    FormEffect2.LinkOpened(link)
                )
            },
            PagerRowDelegate(),
            RequestTypeDelegate(),
            RowDelegate(),
            FormRowDelegate(),
            SimpleRowDelegate(),
            DescriptionDelegate(),
            SumDelegate(),
            CheckboxDelegate(),
            ImageAdapterDelegate(),
            TextRowDelegate(),
            CardItemDelegate(),
            ProgressDelegate(),
            TitleTextItemDelegate(),
            BannerDelegate(),
            DataRowDelegate(),
            SwipeCardDelegate(),
            ButtonItemDelegate(formTheme)
        ).apply { eventListener = FormRowEventListener(this@FormMainListFragment) }

    private val watcher = modelWatcher<ItemsHolder> {
        // The list is submitted only when it differs from the previous one by equals, so a state
        // change that yields equal rows leaves the adapter untouched.
        watch({ it.items as List<ListItem> }, adapter.differ::submitList) { newList, previous ->
            newList != previous
        }
    }

    /**
     * Written by onCardScanClicked and read later by the camera and NFC paths; it keeps its value
     * after a scan until the next click overwrites it.
     */
    var scanCardField: String? = null

    fun requestCameraPermission() {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA, MediaPermissions().mediaPermission)
            .subscribe(
                {
                    // RxPermissions emits true only when every requested permission is granted; on
                    // false nothing happens and no dialog is shown.
                    if (it) {
                        // The field name is captured now, so a later click on another row does not
                        // redirect this scan's result.
                        cardScannerProvider.startCamera(
                            context,
                            ScanCardResultCallback(
                                this@FormMainListFragment, scanCardField ?: ""
                            ),
                            onFailure = ScanErrorCallback(this),
                            onDenied = ScanUnavailableCallback(this)
                        )
                    }
                }
            )
            .addTo(disposables)
    }


    override fun accept(model: ItemsHolder) {
        // Sink of the combined items stream bound in onCreate.
        watcher(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binder) {
            // The fragment's emitted FormEffect2 values are mapped by UiEventTransformer and fed
            // into formFeature.
            createDestroyBinder.bind(this@FormMainListFragment to formFeature using UiEventTransformer(this))
            // combineLatest emits only after both features have emitted once; the rows are built
            // from both states.
            viewBinder.bind(
                Observable.combineLatest(
                    Observable.wrap(formFeature),
                    Observable.wrap(cardDetailsFeature)
                ) { formState: FormFeature.State, cardDetailsState: CardDetailsFeature.State ->
                    buildItems(formState, cardDetailsState)
                } to this@FormMainListFragment
            )
            // Feature news is routed only when the binder has an effect consumer.
            effectConsumer?.let { createDestroyBinder.bind(formFeature.news to it) }
        }
    }

    override fun onDestroy() {
        // Cancels any permission request still waiting for an answer.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment keeps none of a destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only a parent fragment that implements RecyclerScrollListener is told, and only while a
        // view exists.
        binding?.list?.let {
            (parentFragment as? RecyclerScrollListener)?.onScrollStopped(it)
        }
    }

    override fun onPause() {
        // Reports the list to the parent before pausing, the counterpart of the onResume call.
        binding?.list?.let {
            (parentFragment as? RecyclerScrollListener)?.onScrolled(it)
        }

        super.onPause()
    }

    /**
     * Registered while the fragment is being constructed, because Activity Result registration
     * must happen before the fragment is created. scanCardField is read when the result arrives,
     * not at launch.
     */
    val nfcLauncher = nfcScannerProvider.registerForActivityResult(
        fragment = this,
        onSuccess = {
            val field = scanCardField
            if (field != null) {
                // If no field is stored, the NFC result is dropped.
                subject.onNext(FormEffect2.CardFilled(field, it, "", ""))
            }
        },
        onError = {
            showErrorDialog(R.string.scan_card_exception_text)
        }
    )

    /**
     * Registered at construction for the same reason as nfcLauncher; picked documents go to
     * FormMainResultCallback.
     */
    val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.OpenDocument(),
            FormMainResultCallback(this, 0)
        )

    fun showErrorDialog(@StringRes messageResId: Int) {
        // With no context, as when the fragment is detached, no dialog is shown.
        context?.let { context ->
            val errorDialog = createDialog(
                context = context,
                title = getString(R.string.mobile_application_common_error_title),
                message = getString(messageResId),
            )

            // Links tapped in the message are emitted as LinkOpened, the same as links in Compose
            // rows.
            errorDialog.showWithLinkSupport {
                subject.onNext(
                    FormEffect2.LinkOpened(it)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(RecyclerBinding.bind(view)) {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
            binding = this
        }

        // Forgets the last model, so the next accept submits its list even if it equals the
        // previous one.
        watcher.clear()
    }

    companion object {
        const val ZERO_VALUE = 0

    }

    /**
     * Entry point the callback and listener classes use to emit effects.
     */
    fun emitAction(action: FormEffect2) {
        subject.onNext(action)
    }

    /**
     * A tap on the scan button of a card row: the scan fills fieldName, by NFC or camera as the
     * user picks in the chooser.
     */
    fun onCardScanClicked(fieldName: String) {
        scanCardField = fieldName
        // Registering again under the same key replaces the earlier listener, so repeated clicks
        // do not stack listeners; the registration is tied to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "CARD_SCANNER_CHOICE_REQUEST_KEY",
            this,
            FormMainResultListener(this, 0)
        )
        SingleChoiceDialog.show(
            SingleChoiceDialog.Arguments(
                "CARD_SCANNER_CHOICE_REQUEST_KEY",
                getString(R.string.scan_card_choice_title),
                listOf(
                    "NFC_ITEM_ID" to R.string.scan_card_choice_nfc,
                    "CAMERA_ITEM_ID" to R.string.scan_card_choice_camera
                ).map { (id, title) ->
                    val data = SingleChoiceRow.Data(getString(title), R.drawable.kn_ic_check)
                    // The second argument comes from the row data, so equal titles and icons give
                    // equal values.
                    SingleChoiceRow(id, data.hashCode(), data)
                },
                true
            ),
            childFragmentManager
        )
    }
}
