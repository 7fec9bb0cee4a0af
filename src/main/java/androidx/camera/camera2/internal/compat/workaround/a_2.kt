/*
 * Routes many unrelated callback interfaces through one class whose two constructor values decide
 * what each callback does: an untyped delegate object and an integer kind. Every interface method
 * casts delegate to the type it expects. It then either forwards to a static helper on another
 * class or does the work inline, such as building a fragment with its arguments, merging form
 * states into a FieldState, posting a notification or counting down a latch. Each method reads
 * kind on its own, so one number means different things in different methods, and several methods
 * ignore kind entirely. An instance is therefore meaningful only for the interface and kind it was
 * built for, and no state is shared between calls beyond the two fields.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.terrakok.cicerone.androidx.Creator
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.garbetix.form.ClickAction
import com.garbetix.form.ContainerFragment
import com.garbetix.form.FieldState
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.delete.DeleteFeature
import com.garbetix.form.mvi.field.FieldBinder
import com.garbetix.form.mvi.field.FieldFeature
import com.garbetix.form.mvi.form.FormBinder
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.main.FormMainListBinder
import com.garbetix.form.mvi.result.compose.ResultComposeFragment
import com.garbetix.form.mvi.scan.ScanFeature

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Predicate

import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpArgs
import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpFragment
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneArgs
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneFragment
import ru.zenrolio.domain.push.PushConfigurationsFactory
import ru.zenrolio.fragment.core.putParcelableArgument
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsArgs
import ru.zenrolio.historyOperations.impl.presentation.details.view.OperationDetailsFragment
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsFragment
import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.info.api.infoTips.InfoTipsArgs
import ru.zenrolio.info.impl.presentation.InfoDescriptionFragment
import ru.zenrolio.info.impl.presentation.infoTips.InfoTipsFragment
import ru.zenrolio.merchant.impl.presentation.allshops.view.MerchantFragment
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantArgs
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.view.MerchantDetailsFragment
import ru.zenrolio.navigation.core.BottomNavigationArgs
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.notification.api.NotificationContentModel
import ru.zenrolio.orders.api.model.InfoRefundsArg
import ru.zenrolio.orders.api.model.OrderDetailsArgs
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.view.OrderDetailsFragment
import ru.zenrolio.orders.impl.presentation.infoRefunds.InfoRefundsFragment
import ru.zenrolio.promo.api.PromoArgs
import ru.zenrolio.promo.impl.presentation.view.PromoFragment
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.result.impl.presentation.view.ResultFragment
import ru.zenrolio.result.impl.presentation.view.new_version.ResultFragmentNew
import ru.zenrolio.scan.api.ManualSumArgs
import ru.zenrolio.scan.api.ScanLoadingArgs
import ru.zenrolio.scan.api.ScanResultArgs
import ru.zenrolio.scan.impl.presentation.view.ManualSumInputFragment
import ru.zenrolio.scan.impl.presentation.view.ScanLoadingFragment
import ru.zenrolio.scan.impl.presentation.view.ScanResultFragment
import ru.zenrolio.schedule.api.ScheduleArgs
import ru.zenrolio.schedule.api.SocialEngineeringBottomSheetArgs
import ru.zenrolio.schedule.impl.presentation.view.ScheduleFragment
import ru.zenrolio.schedule.impl.presentation.view.social_engineering.SocialEngineeringBottomSheetFragment
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.ScoringCheckCodeArgs
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.scoring.forms.api.ScoringFormsArgs
import ru.zenrolio.scoring.forms.impl.presentation.view.ScoringFormsFragment
import ru.zenrolio.scoring.impl.presentation.bind_card.view.BindCardFragment
import ru.zenrolio.scoring.impl.presentation.checkcode.CheckScoringCodeFragment
import ru.zenrolio.scoring.impl.presentation.startPage.view.StartPageFragment
import ru.zenrolio.screens.view.BottomNavigationFragment
import ru.zenrolio.screens.view.WebViewFragment
import ru.zenrolio.subscriptions.api.SubscriptionBottomSheetArgs
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionTurnOffArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayFragment
import ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails.SubscriptionsDetailsFragment
import ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet.SubscriptionBottomSheetFragment
import ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription.SubscriptionTurnOffFragment
import ru.zenrolio.ui.dialogs.bottomsheet.TitleTextWithButtonBottomSheet
import ru.zenrolio.ui.dialogs.bottomsheet.TitleTextWithButtonBottomSheetArgs
import ru.rustore.sdk.core.tasks.OnFailureListener
import ru.rustore.sdk.core.tasks.OnSuccessListener
import ru.rustore.sdk.pushclient.host.e
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.gms.GmsEdnaMessage

/**
 * Shared callback implementation: [kind] selects which behaviour is run against [delegate].
 */
class a_2(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>,
    Function<Any?, Any?>,
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    NavigationBarView.OnItemSelectedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    FragmentResultListener,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Predicate<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    BiFunction<Any?, Any?, Any?>,
    EventListener.Factory,
    CylevikPush.MessageListener<Any>,
    SwipeRefreshLayout.OnRefreshListener,
    Creator<Any?, Any?>,
    OnSuccessListener<Any?>,
    OnFailureListener {

    /**
     * One override serves both the single-argument Function and the Transformer interface, since
     * both declare apply with one argument. Kind 6 passes the delegate context and the input to
     * ProcessCameraProvider.d. Every other kind, not just one value, goes to EventGDTLogger.a with
     * the delegate cast to that logger. A mismatched kind therefore fails with ClassCastException
     * at the cast, not at dispatch.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            6 -> ProcessCameraProvider.d(delegate as Context, input as CameraX)
            else -> EventGDTLogger.a(delegate as EventGDTLogger, input as SessionEvent)
        }
    }

    /**
     * BiFunction combiner that ignores kind: the first value must be the form state and the second
     * the card details state. Both are passed by position with the delegate binder to buildRows,
     * and its result is returned unchanged.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        return FormMainListBinder.buildRows(
            delegate as FormMainListBinder,
            o as FormFeature.State,
            o1 as CardDetailsFeature.CardDetailsState
        )
    }

    /**
     * Creator callback whose argument o is never read; the screen is built only from delegate,
     * which must be the args type that matches kind. Each call returns a new fragment instance, so
     * repeated calls never share one. Kinds 3 to 28 each pick one screen. Kinds 0 to 2 and
     * anything above 28 reach the last branch and expect AuthOtpArgs, so kind 2 with an
     * InfoRefundsArg delegate, for example, fails at the cast.
     */
    override fun a(o: Any?): Any? {
        return when (kind) {
            3 -> {
                val args = delegate as InfoRefundsArg
                val fragment = InfoRefundsFragment()
                // putParcelableArgument runs on the new instance before it is returned, and every
                // branch below keeps this same create, attach, return order.
                fragment.putParcelableArgument(args)
                fragment
            }

            4 -> {
                val args = delegate as InfoDescriptionArgs
                val fragment = InfoDescriptionFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            5 -> {
                val args = delegate as SubscriptionBottomSheetArgs
                val fragment = SubscriptionBottomSheetFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            6 -> {
                val args = delegate as ManualSumArgs
                val fragment = ManualSumInputFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            7 -> {
                val args = delegate as SubscriptionsPayArgs
                val fragment = SubscriptionsPayFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            8 -> {
                val args = delegate as ScheduleArgs
                val fragment = ScheduleFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            9 -> {
                val args = delegate as ScoringStartPageArgs
                val fragment = StartPageFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            10 -> {
                val args = delegate as ScoringFormsArgs
                val fragment = ScoringFormsFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            11 -> {
                val args = delegate as OrderDetailsArgs
                val fragment = OrderDetailsFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            12 -> {
                val args = delegate as ScoringCheckCodeArgs
                val fragment = CheckScoringCodeFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            13 -> {
                val args = delegate as WebViewArgs
                val fragment = WebViewFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            14 -> {
                val args = delegate as SubscriptionDetailsArgs
                val fragment = SubscriptionsDetailsFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            15 -> {
                val args = delegate as SubscriptionTurnOffArgs
                val fragment = SubscriptionTurnOffFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            16 -> {
                val args = delegate as BindCardArgs
                val fragment = BindCardFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            17 -> {
                val args = delegate as BottomNavigationArgs
                val fragment = BottomNavigationFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            18 -> {
                val args = delegate as InfoTipsArgs
                val fragment = InfoTipsFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            19 -> {
                val args = delegate as MerchantArgs
                val fragment = MerchantDetailsFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            20 -> {
                val args = delegate as TitleTextWithButtonBottomSheetArgs
                // This kind builds a bottom sheet class instead of a plain fragment, but follows
                // the same create and attach steps.
                val sheet = TitleTextWithButtonBottomSheet()
                sheet.putParcelableArgument(args)
                sheet
            }

            21 -> {
                val args = delegate as ScanLoadingArgs
                val fragment = ScanLoadingFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            22 -> {
                val args = delegate as ResultArgs
                val fragment = ResultFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            23 -> {
                val args = delegate as ScanResultArgs
                val fragment = ScanResultFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            24 -> {
                val args = delegate as AuthPhoneArgs
                val fragment = AuthPhoneFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            25 -> {
                val args = delegate as ResultNewArgs
                val rfn = ResultFragmentNew()
                rfn.putParcelableArgument(args)
                rfn
            }

            26 -> {
                val args = delegate as OperationDetailsArgs
                val fragment = OperationDetailsFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            27 -> {
                val args = delegate as SocialEngineeringBottomSheetArgs
                val fragment = SocialEngineeringBottomSheetFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            28 -> {
                val args = delegate as PromoArgs
                val fragment = PromoFragment()
                fragment.putParcelableArgument(args)
                fragment
            }

            else -> {
                // Default branch, reached by every kind not listed above.
                val args = delegate as AuthOtpArgs
                val fragment = AuthOtpFragment()
                fragment.putParcelableArgument(args)
                fragment
            }
        }
    }

    /**
     * Resolver for CallbackToFutureAdapter: the completer the adapter hands in is passed with the
     * cast delegate to one helper chosen by kind, and that helper's return value goes back to the
     * adapter. Kinds 0 to 4 are explicit; any other kind treats delegate as a YuvToJpegProcessor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            // Kind 0 uses a class from this same package, which is why it needs no import.
            0 -> WaitForRepeatingRequestStart.a(delegate as WaitForRepeatingRequestStart, completer)
            1 -> CameraRepository.a(delegate as CameraRepository, completer)
            2 -> DeferrableSurface.b(delegate as DeferrableSurface, completer)
            3 -> LiveDataObservable.d(delegate as LiveDataObservable<*>, completer)
            // Kind 4 expects the delegate to be a ListenableFuture and passes it with the
            // completer to Futures.a.
            4 -> Futures.a(delegate as ListenableFuture<*>, completer)
            else -> YuvToJpegProcessor.a(delegate as YuvToJpegProcessor, completer)
        }
    }

    /**
     * Push message listener that ignores kind: matching messages are mapped to notification
     * content and shown with a URI that opens support, and all other messages produce nothing.
     */
    override fun onMessage(message: CylevikPush.Message<Any>) {
        // The delegate supplies the mapper, resources provider and notification provider used
        // below; the message must be the concrete message type, or the cast throws.
        val factory = delegate as PushConfigurationsFactory
        val gmsMessage = message as GmsEdnaMessage
        val messageData = gmsMessage.data
        // Only messages whose data maps origin to threads are shown. A missing origin key yields
        // null, which does not match, so such a message is dropped without any notification.
        if (messageData["origin"] == "threads") {
            // The content model is built from the whole message, not only from its data map.
            val model: NotificationContentModel = factory.notificationMapper.toNotificationContent(gmsMessage)
            val uri: Uri?
            uri = if (messageData["origin"] == "threads") {
                Uri.Builder()
                    .scheme(factory.resourcesProvider.getString(2132018116))
                    .authority("SUPPORT")
                    .build()
            } else {
                null
            }
            // The model and the URI go to the provider together; inside this branch the URI passed
            // is the one built above.
            factory.notificationProvider.showNotification(model, uri)
        }
    }

    /**
     * Function3 combiner that ignores kind: it merges the form, delete and scan states, cast by
     * position in that order, into one FieldState.
     */
    @Throws(Exception::class)
    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        val binder = delegate as FormBinder
        val formState = o as FormFeature.State
        val deleteState = o1 as DeleteFeature.State
        val scanState = o2 as ScanFeature.State
        // Any non-empty autopayment id, such as 42, gives true; a null or empty id gives false.
        val forceInvisible = !formState.identifiers.autopaymentId.isNullOrEmpty()
        // True if any one of three flags is set: the form's progress, delete progress or scan
        // progress. With form and delete idle and scan in progress, the result is true.
        val asyncInProgress = formState.progress || deleteState.progress || scanState.progress
        // loading comes only from the form state's own asyncInProgress flag, independently of the
        // combined flag above.
        val loading = formState.asyncInProgress
        val title = formState.title
        val actions: FieldState.Actions
        // Branches are tried in order, so deletion wins: a state that is deletable and also has a
        // template id gets delete true and repeatable false. Only this branch carries the confirm
        // message; the others pass null. All three take canGoBack and showAutoPayment from the
        // same sources.
        actions = if (deleteState.isDeletable) {
            FieldState.Actions(
                deleteState.confirmMessage,
                delete = true,
                repeatable = false,
                canGoBack = formState.canGoBack,
                showAutoPayment = scanState.isAvailable
            )
        } else if (formState.requestParams.additional.templateId != null) {
            // Reached only when deletion is not possible; a non-null template id makes the field
            // repeatable.
            FieldState.Actions(
                null,
                delete = false,
                repeatable = true,
                canGoBack = formState.canGoBack,
                showAutoPayment = scanState.isAvailable
            )
        } else {
            // Neither deletable nor templated: no message, no delete and no repeat.
            FieldState.Actions(
                null,
                delete = false,
                repeatable = false,
                canGoBack = formState.canGoBack,
                showAutoPayment = scanState.isAvailable
            )
        }
        // Nothing is cached, so every emission of the three sources builds a new FieldState.
        return FieldState(
            forceInvisible = forceInvisible,
            asyncInProgress = asyncInProgress,
            loading = loading,
            title = title,
            actions = actions
        )
    }

    /**
     * Per-call listener factory that ignores kind: each Call is passed with the single delegate
     * listener to Util.b, and whatever that returns is used for the call.
     */
    override fun create(call: Call): EventListener {
        return Util.b(delegate as EventListener, call)
    }

    /**
     * Function4 combiner that ignores kind. The four states must arrive in the order field, form,
     * contacts, card details, because each is cast by position before going with the binder to
     * buildViewModel.
     */
    @Throws(Exception::class)
    override fun d(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        return FieldBinder.buildViewModel(
            delegate as FieldBinder,
            o as FieldFeature.State,
            o1 as FormFeature.State,
            o2 as ContactsFeature.ContactsState,
            o3 as CardDetailsFeature.CardDetailsState
        )
    }

    /**
     * Body run by the synchronization guard; its result is returned as the section's value. Kinds
     * 10 to 12 are explicit, and every other kind goes to WorkInitializer.a.
     */
    override fun execute(): Any? {
        return when (kind) {
            10 -> (delegate as EventStore).cleanUp()
            11 -> Uploader.i(delegate as Uploader)
            12 -> (delegate as ClientHealthMetricsStore).loadClientMetrics()
            else -> WorkInitializer.a(delegate as WorkInitializer)
        }
    }

    /**
     * Interpolator that ignores kind: it passes the delegate string and the progress value v to
     * Transition.f and returns that float unchanged.
     */
    override fun getInterpolation(v: Float): Float {
        return Transition.f(delegate as String, v)
    }

    /**
     * Deferred handler that ignores kind: the provider it receives is forwarded with the delegate
     * proxy to its helper.
     */
    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.a(delegate as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    /**
     * Listener bound to the delegate view: content, flags and options pass through unchanged, and
     * the helper's boolean is returned as the listener's answer.
     */
    override fun onCommitContent(content: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(delegate as View, content, flags, opts)
    }

    /**
     * Tab titles are taken from the delegate array by position. A position past the end, for
     * example 3 with three titles, sets the text to null instead of throwing.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabsTitle = delegate as Array<String>
        tab.text = tabsTitle.getOrNull(position)
    }

    /**
     * For kind 0, failure counts the latch down exactly as onSuccess does, so a thread waiting on
     * it is released whatever the outcome. Other kinds pass the throwable with the delegate to
     * e.c.a.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            0 -> (delegate as CountDownLatch).countDown()
            else -> e.c.a(delegate as e, throwable)
        }
    }

    /**
     * The Idle action is created up front but is used only by kind 27 and the default branch. Kind
     * 21 hands the key and bundle to the container fragment; the other two ignore both and only
     * emit Idle.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val action = ClickAction.Idle
        when (kind) {
            21 -> ContainerFragment.handleFragmentResult(delegate as ContainerFragment, requestKey, result)

            27 -> {
                // The delegate is cast to the form module's own ResultFragment, named in full to
                // keep it apart from the imported one, and is used through its
                // ObservableSourceFragment subject.
                val fragment: ObservableSourceFragment = delegate as com.garbetix.form.mvi.result.ResultFragment
                fragment.subject.onNext(action)
            }

            else -> {
                val fragment = delegate as ResultComposeFragment
                fragment.uiEventSubject.onNext(action)
            }
        }
    }

    /**
     * Bottom navigation selection goes to NavigationUI.c with the delegate controller, and its
     * boolean is returned as the listener's answer for the item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.c(delegate as NavController, item)
    }

    /**
     * Pull-to-refresh: kind 1 reloads history with the flag true, and any other kind refreshes the
     * merchant list view model.
     */
    override fun onRefresh() {
        when (kind) {
            1 -> {
                val fragment = delegate as HistoryOperationsFragment
                fragment.viewModel.loadHistory(true)
            }

            else -> {
                val fragment = delegate as MerchantFragment
                fragment.viewModel.refresh()
            }
        }
    }

    /**
     * For kind 0, the result is ignored and only the latch counts down. Other kinds require the
     * result to be a String, so a non-string result fails at the cast.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> (delegate as CountDownLatch).countDown()
            else -> e.c.a(delegate as e, result as String)
        }
    }

    /**
     * Accessibility command handler that ignores kind: the view and the optional arguments go with
     * the delegate drag handle to its helper, whose boolean is returned.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(delegate as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * Canvas operation: kind 15 draws through the frame layout helper, and any other kind through
     * the navigation view helper.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            15 -> MaskableFrameLayout.a(delegate as MaskableFrameLayout, canvas)
            else -> NavigationView.a(delegate as NavigationView, canvas)
        }
    }

    /**
     * Predicate that never reads its argument: the answer depends only on the delegate state
     * captured at construction. It is true when that state cannot submit, so a filter using it
     * passes either every item or none.
     */
    override fun test(o: Any?): Boolean {
        val state = delegate as FormFeature.State
        return !state.canSubmit
    }

    /**
     * Continuation chosen by kind: 18 forwards the task to the session reporting coordinator; all
     * other kinds pass it with a latch delegate to Utils.c.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            18 -> SessionReportingCoordinator.a(delegate as SessionReportingCoordinator, task)
            else -> Utils.c(delegate as CountDownLatch, task)
        }
    }
}
