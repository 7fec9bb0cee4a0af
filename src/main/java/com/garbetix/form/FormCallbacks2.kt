/*
 * Bundles many single-method callbacks into one class: owner is cast to a different type in each
 * callback, and index picks the branch in apply and onRefresh. The Rx Function branches turn
 * loaded data into observables, feature effects or a drawable; branch 1 nests a new instance with
 * index 2 whose owner is the card key. subscribe streams audio buffers from a recorder until its
 * recording flag clears, and the other overrides pass menu, navigation, refresh, analytics and
 * failure events to the owner. Each callback works only if owner has the type it casts to; any
 * other type throws ClassCastException.
 */
package com.garbetix.form

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.terrakok.cicerone.androidx.Creator
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.navigation.NavigationBarView
import com.garbetix.form.di.AdditionalParams
import com.garbetix.form.model.Action
import com.garbetix.form.model.Field
import com.garbetix.form.model.Form
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.field.FieldFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.StartActionsType
import com.garbetix.form.mvi.form.history.HistoryFeature
import com.garbetix.form.mvi.sms.SmsFeature
import com.garbetix.form.storages.form.AutopaymentHistoryRetrofitStorage
import com.garbetix.form.view.CardDetailsProvider
import com.garbetix.form.view.FormCollapsingToolbarLayout
import com.vk.push.common.analytics.AnalyticsCallback
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableEmpty
import ru.zenrolio.fragment.core.putParcelableArgument
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.orders.impl.presentation.allorders.view.OrdersFragment
import ru.zenrolio.payments.impl.presentation.PaymentsFragment
import ru.zenrolio.pdf.api.PdfArgs
import ru.zenrolio.pdf.impl.presentation.view.PdfFragment
import ru.zenrolio.screens.view.BottomNavigationFragment
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsListFragment
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayFragment
import ru.rustore.sdk.metrics.MetricsEvent
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.rustore.sdk.pushclient.common.logger.Logger
import ru.cylevik.chat.data.remote.VoiceAssistantAudioRecorder
import ru.cylevik.chat.extensions.logError
import ru.cylevik.chat.extensions.logEvent
import ru.cylevik.chat.extensions.logException
import ru.cylevik.pdf.BasePdfFragment
import ru.cylevik.smsreceiver.gms.GmsSmsReceiver

// Shared callback: [index] selects which behaviour applies to [owner].
class FormCallbacks2(val owner: Any, val index: Int) : Function<Any, Any?>, Creator<FragmentFactory, Fragment>, SwipeRefreshLayout.OnRefreshListener, NavigationBarView.OnItemSelectedListener, AnalyticsCallback, ObservableOnSubscribe<Any>, Toolbar.OnMenuItemClickListener, OnFailureListener {

    /**
     * The FragmentFactory argument and index are ignored: owner must be the PdfArgs, which is
     * stored as the new fragment's parcelable argument.
     */
    override fun create(argument: FragmentFactory): Fragment {
        val args = owner as PdfArgs
        return PdfFragment().apply {
            putParcelableArgument(args)
        }
    }

    /**
     * Branches are chosen by index alone; any index outside 0..10, including negatives, falls to
     * the MapConnector branch.
     */
    override fun apply(value: Any): Any? = when (index) {
        0 -> {
            val clz = owner as DistinctConnector
            // A null mapper result becomes an empty observable, so the value is dropped rather
            // than emitted as null.
            clz.mapper(value).let { if (it != null) Observable.just(it) else ObservableEmpty.INSTANCE }
        }
        1 -> {
            val clz = owner as CardDetailsFeature.CardDetailsActor
            // Each loaded details object is mapped by a new instance with index 2 whose owner is
            // this card key, so the effect carries the key it was requested for.
            clz.cardDetailsProvider.getCardDetails((value as String)).map(FormCallbacks2(value, 2)).toObservable()
        }
        2 -> {
            val int = (value as CardDetailsProvider.CardDetails)
            val str = owner as String
            // The details are rebuilt from just the two icon URLs taken from the loaded object.
            CardDetailsFeature.CardDetailsEffect.CardDetailsLoaded(str, CardDetailsProvider.CardDetails(int.bankIconUrl, int.paymentSystemIconURL))
        }
        3 -> {
            val clz = owner as FieldFeature.FieldAction
            val str = value as String
            // Only ChangeTabAction is accepted here; any other FieldAction fails the second cast.
            Observable.just(FieldFeature.FieldEffect.ChangeParentValueEffect(str, ((clz as FieldFeature.FieldAction.ChangeTabAction).value)))
        }
        4 -> {
            val clz = owner as Field
            (value as List<Action>).filter { it.async }.filter { it.required.contains(clz.name) }.flatMap {
                it.affected.map {
                    FormFeature.FormAction.PutValue(
                        it,
                        "",
                        true,
                        false,
                        StartActionsType.of(false),
                        emptyMap(),
                        null,
                        true,
                        false
                    )
                }
            }.let {
                FormFeature.ActorImpl.CLOSE_ACTION
                Observable.fromIterable(it)
            }
        }
        5 -> {
            val desc = owner as AdditionalParams.UnusedLimit?
            val products = (value as List<ProductDetailsProvider.ProductDetails>)
            FormFeature.ActorImpl.CLOSE_ACTION
            // With no limit or no amount, the list comes back unchanged; otherwise only the
            // product matching both productId and accountNumber gets its amount replaced.
            desc?.amount?.let { amount ->
                products.map { product ->
                    if(product.id == desc.productId && product.accountNumber == desc.accountNumber) product.copy(amount = amount) else product
                }
            } ?: products
        }
        6 -> {
            val int = owner as HistoryFeature.Actor
            val list = (value as List<*>)
            int.logger.log("loaded size: ${list.size}")
            // First page: nextPage is 1, and a page shorter than 30 items marks the end, e.g. 12
            // items gives lastPage true, while exactly 30 keeps paging.
            HistoryFeature.Effect.LoadedEffect(
                nextPage = 1,
                data = list,
                lastPage = list.size < 30
            )
        }
        7 -> {
            val loaded = (value as List<HistoryItem>)
            val int = owner as HistoryFeature.State2.WorkState
            // New items go before the existing ones. Example: nextPage 1 with 30 items, then 5
            // loaded, gives nextPage 2, 35 items and lastPage true.
            HistoryFeature.Effect.LoadedEffect(
                nextPage = int.nextPage + 1,
                data = loaded + int.items,
                lastPage = loaded.size < 30
            )
        }
        8 -> {
            val rawValues = (owner as SmsFeature.State)
            val form = value as Form
            SmsFeature.Effect.SetFields(
                if (form.replace) form.fields.toNameValueMap() else rawValues.fields + form.fields.toNameValueMap()
            )
        }
        9 -> {
            (owner as AutopaymentHistoryRetrofitStorage).toHistoryList(value as List<com.garbetix.form.model.response.FormHistoryResponse>)
        }
        10 -> {
            val clz = owner as FormCollapsingToolbarLayout
            val bitmap = value as Bitmap
            val drawable = BitmapDrawable(clz.resources, bitmap)
            // Bounds are set to the bitmap's intrinsic size so the drawable has a size before
            // anything lays it out.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable
        }
        else -> {
            val clz = owner as MapConnector
            clz.mapper(value).let { if (it != null) Observable.just(it) else ObservableEmpty.INSTANCE }
        }
    }

    /**
     * Reads synchronously on the subscribing thread until recording is cleared or a read fails; one read always
     * happens, since the flag is checked after it.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        with (owner as VoiceAssistantAudioRecorder) {
            // A null recorder throws here, before the try, so release in the finally block is not
            // reached.
            with(audioRecord ?: throw RuntimeException("Recorder is null")) {
                try {
                    do {
                        // A fresh buffer is made for each read because the array is emitted and
                        // may still be held downstream when the next read happens.
                        val buffer = ByteArray(VoiceAssistantAudioRecorder.bufferSize)
                        val status = read(buffer, 0, VoiceAssistantAudioRecorder.bufferSize)
                        // A negative status is an error code; it ends the stream with an error
                        // that names the code.
                        if (status < 0) {
                            emitter.onError(Throwable("Reading of audio buffer failed: ${VoiceAssistantAudioRecorder.errorName(status)}"))
                            // The return still runs the finally block, so the recorder is released
                            // on this path too.
                            return
                        } else {
                            emitter.onNext(buffer)
                            logEvent("chat_Recorder", "recordSubject.onNext called")
                        }
                    } while (recording.get())
                    logEvent("chat_Recorder", "recordSubject.onComplete called")
                    emitter.onComplete()
                } catch (exception: Exception) {
                    logError("chat_Recorder", "error while recording: ${exception.message}", null)
                    exception.logException()
                    emitter.onError(exception)
                } finally {
                    // release runs on every exit from the loop: normal completion, an error status
                    // or a thrown exception.
                    release()
                }
            }
        }
    }

    override fun onAnalyticsEvent(eventName: String, params: Map<String, Any?>) {
        with(owner as Logger) {
            // If this static is null, a warning is logged and the event is dropped.
            val metric = RuStorePushClient.c
            if (metric == null) {
                warn("Metric is not enable")
                return
            }
            // The event is built from the name and params and handed on through the calls below.
            val event = MetricsEvent(eventName, params)
            val metricsImpl = metric.a
            ru.rustore.sdk.executor.a(metricsImpl.d, null, ru.rustore.sdk.metrics.internal.h(metricsImpl, event))
        }
    }


    override fun onFailure(exception: Exception) {
        with (owner as GmsSmsReceiver) {
            // A null exception message becomes the text "null" through toString.
            fail(exception.message.toString(), exception)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (owner as BasePdfFragment).onMenuItemClick(item)
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        with(owner as BottomNavigationFragment) {
            // Every tab hides the screen title; merchants and chat set its text first.
            when (item.itemId) {
                com.garbetix.home.R.id.tab_payments -> {
                    binding.tvScreenTitle.visibility = View.GONE
                    // The selected id still points at the previous tab during this callback, so
                    // the view-model is told only when the user switches to payments, not when it
                    // is reselected.
                    if (binding.nvBottom.selectedItemId != com.garbetix.home.R.id.tab_payments) {
                        viewModel.value.onPaymentsClicked()
                    }
                    showTab(Tab.PAYMENTS)
                }

                com.garbetix.home.R.id.tab_merchants -> {
                    binding.tvScreenTitle.text = getString(com.garbetix.home.R.string.menu_merchants)
                    binding.tvScreenTitle.visibility = View.GONE
                    showTab(Tab.MERCHANTS)
                }

                com.garbetix.home.R.id.tab_orders -> {
                    if(binding.nvBottom.selectedItemId != com.garbetix.home.R.id.tab_orders) {
                        viewModel.value.onOrdersClicked()
                    }
                    binding.tvScreenTitle.visibility = View.GONE
                    showTab(Tab.ORDERS)
                }

                com.garbetix.home.R.id.tab_chat -> {
                    binding.tvScreenTitle.text = getString(com.garbetix.home.R.string.menu_chat)
                    binding.tvScreenTitle.visibility = View.GONE
                    showTab(Tab.CHAT)
                }

                com.garbetix.home.R.id.tab_more -> {
                    binding.tvScreenTitle.visibility = View.GONE
                    showTab(Tab.MORE)
                }
            }
        }

        // Returns true for every id, including ones not listed, so the tapped item is always shown
        // as selected.
        return true
    }

    override fun onRefresh() {
        with(owner) {
            // Index 1 refreshes orders, 2 payments and 4 the subscriptions list; every other
            // index, 3 included, refreshes the subscription payment screen.
            when (index) {
                1 -> {
                    (this as OrdersFragment).viewModel.loadOrders(isRefresh = true)
                }

                2 -> {
                    (this as PaymentsFragment).viewModel.refresh()
                }

                4 -> {
                    (this as SubscriptionsListFragment).viewModel.refresh()
                }

                else -> {
                    (this as SubscriptionsPayFragment).viewModel.refresh()
                }
            }
        }
    }
}
