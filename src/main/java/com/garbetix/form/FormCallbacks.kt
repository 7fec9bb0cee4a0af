/*
 * Packs many single-method callback roles into one class: mapping stream items to effects,
 * creating fragments, handling window insets, filtering and listening to messages, and Rx
 * subscriptions to chat events. Each instance carries a fixed integer, callbackType, and the
 * methods that branch read it to choose what to build or cast. The same number means different
 * things to different methods: 9 makes create return AuthFragment while apply maps a FormDto with
 * the new flag set. A caller must therefore pick the number for the interface it hands the
 * instance to. Methods that ignore callbackType behave alike for every instance.
 */
package com.garbetix.form

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.google.android.gms.tasks.OnFailureListener
import com.garbetix.form.model.ResultState
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.delete.DeleteFeature
import com.garbetix.form.mvi.delete.DeleteProvider
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.scan.ScanFeature
import com.garbetix.form.providers.DocumentScanProvider
import com.garbetix.form.storages.form.FormDto
import com.garbetix.form.storages.form.toModel
import com.vk.push.common.analytics.AnalyticsCallback
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import ru.zenrolio.auth.impl.presentation.auth.AuthFragment
import ru.zenrolio.auth.impl.presentation.pincode.view.AuthPinCodeFragment
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsFragment
import ru.zenrolio.more.impl.presentation.settings.SettingsFragment
import ru.zenrolio.onboarding.impl.presentation.pages.view.OnboardingFragment
import ru.zenrolio.orders.impl.presentation.allorders.view.OrdersFragment
import ru.zenrolio.payments.impl.presentation.PaymentsFragment
import ru.zenrolio.scan.impl.presentation.view.CameraIsTurnedOffNotificationFragment
import ru.zenrolio.scan.impl.presentation.view.ScanFragment
import ru.zenrolio.scoring.impl.presentation.mobile_id.MobileIdBottomSheetFragment
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.view.ScoringVariantsOfSignUpFragment
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.cylevik.chat.connector.RxChatConnector
import ru.cylevik.displaylogs.presentation.LogsFragment
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration
import ru.cylevik.push.edna.EdnaMessage
import ru.cylevik.push.edna.gms.GmsEdnaMessage
import ru.cylevik.push.edna.rms.RmsEdnaMessage

/**
 * Shared callback implementation; [callbackType] selects what each callback method does.
 */
class FormCallbacks(@JvmField val callbackType: Int) : Function<Any, Any>, Creator<FragmentFactory, Fragment>, OnApplyWindowInsetsListener, AnalyticsCallback, ObservableOnSubscribe<Any>, CompletableOnSubscribe, CylevikPush.MessageFilter<Any>, CylevikPush.MessageListener<Any>, EdnaConfiguration.DeviceRegistrationListener, OnFailureListener {
    @Override
    override fun onFailure(error: Exception){
        error.toString()
    }

    /**
     * Device registration and analytics events are ignored by every instance, whatever its
     * callbackType.
     */
    @Override
    override fun onDeviceRegistered(tokenType: String, token: String) {

    }

    @Override
    override fun onAnalyticsEvent(type: String, data: Map<*, *>) {
    }

    /**
     * Accepts every message regardless of callbackType, so the listener side receives all of them.
     */
    @Override
    override fun matches(message: Any): Boolean {
        return true
    }

    /**
     * Casts the message by callbackType: 17 and 19 select their own message types, and any other
     * value selects the remaining one. A message of a different type makes the cast throw
     * ClassCastException.
     */
    @Override
    override fun onMessage(message: Any){
        when (callbackType) {
            17 -> {
                (message as EdnaMessage)
            }

            19 -> {
                (message as GmsEdnaMessage)
            }

            else -> {
                (message as RmsEdnaMessage)
            }
        }
    }

    /**
     * Maps a stream item to an effect or model chosen by callbackType. The input must already have
     * the type that code expects, since every branch casts it. For example, code 4 turns an
     * OperationAvailability into a SetAvailabilityEffect.
     */
    @Override
    override fun apply(t: Any): Any {
        return when (callbackType) {
            8 -> ScanFeature.ScanEffect.ErrorEffect(t as Throwable)
            7 -> ScanFeature.ScanEffect.SetAvailabilityEffect(t as DocumentScanProvider.OperationAvailability)
            6 -> DeleteFeature.Effect.ErrorEffect(t as Throwable)
            5 -> {
                // Code 5 picks the effect from the Result subtype and carries its message into
                // either a close-and-popup request or a result-screen request.
                when (val result = t as DeleteProvider.Result) {
                    is DeleteProvider.Result.CloseAndPopup -> DeleteFeature.Effect.RequestCloseAndPopupEffect(result.message)
                    is DeleteProvider.Result.ResultScreen -> DeleteFeature.Effect.RequestResultScreenEffect(result.message)
                }
            }
            4 -> DeleteFeature.Effect.SetAvailabilityEffect(t as DeleteProvider.OperationAvailability)
            // The element type of the list cast is unchecked, so a wrong element type fails only
            // later, when an element is read as Contact.
            3 -> ContactsFeature.ContactsEffect.ContactsLoaded(t as List<Contact>)
            2 -> CardDetailsFeature.CardDetailsEffect.ExternalCardsLoaded(t as List<Any>)
            // Code 1 ignores the input and always yields an empty list.
            1 -> emptyList<Any>()
            // Code 0 copies the request type and identifier map from the form state; a null result
            // is reported as DRAFT.
            0 -> { val state = t as FormFeature.State; FormStateListener.FormState(state.requestType, state.identifiers.map, state.result?.state ?: ResultState.DRAFT) }
            // FormRetrofitStorage's mappings: a loaded form is new, an applied one is not
            9 -> (t as FormDto).toModel(true)
            else -> (t as FormDto).toModel(false)
        }
    }

    /**
     * Shared by every callbackType; the view's layout params must be MarginLayoutParams or the
     * cast throws.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val defaultValue = TransparentStatusBarFragment.defaultValue
        // Only the system bar insets are read, and the top inset is not applied, so the top margin
        // keeps its layout value.
        val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Apply the system bar insets as left, bottom and right margins of the view.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.leftMargin = insets.left
            it.bottomMargin = insets.bottom
            it.rightMargin = insets.right
        }

        // Return CONSUMED so the window insets are not passed down to descendant views.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Returns a new fragment on each call, chosen by callbackType 0 to 10; any other value yields
     * ScanFragment.
     */
    override fun create(f: FragmentFactory): Fragment {
        return when (callbackType) {
            10 -> SettingsFragment()
            9 -> AuthFragment()
            8 -> CameraIsTurnedOffNotificationFragment()
            7 -> PaymentsFragment()
            6 -> AuthPinCodeFragment()
            5 -> LogsFragment()
            4 -> ScoringVariantsOfSignUpFragment()
            3 -> HistoryOperationsFragment()
            2 -> OrdersFragment()
            1 -> OnboardingFragment()
            0 -> MobileIdBottomSheetFragment()
            else -> ScanFragment()
        }
    }

    /**
     * Serves Completable.create by passing the emitter to the chat connector's logout
     * subscription.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        RxChatConnector.subscribeLogout(emitter )
    }

    /**
     * Serves Observable.create. The unchecked cast lets the Int count emitter reuse the Any-typed
     * emitter, and since generics are erased the cast itself cannot fail at runtime.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        @Suppress("UNCHECKED_CAST")
        RxChatConnector.subscribeNewMessagesCount(emitter as ObservableEmitter<Int>)
    }
}
