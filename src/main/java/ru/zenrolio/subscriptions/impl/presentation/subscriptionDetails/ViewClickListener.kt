/*
 * Routes a view click to one of many UI targets, chosen by an integer code fixed at construction.
 * Each listener holds one target and one code, and onClick casts the target to the type tied to
 * that code before running that type's click handler, usually an optional callback. Nothing checks
 * the pairing when the listener is built, so a code paired with the wrong target type only fails
 * at click time, with a ClassCastException from the hard cast.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.zenrolio.ui.databinding.ViewCheckboxTextBinding
import ru.zenrolio.ui.delegates.ActivatePartialBannerRow
import ru.zenrolio.ui.delegates.AllAnswersHereRow
import ru.zenrolio.ui.delegates.AvailableSubscriptionsRow
import ru.zenrolio.ui.delegates.ButtonRow
import ru.zenrolio.ui.delegates.PartialPaymentInfoDescriptionRow
import ru.zenrolio.ui.delegates.PartsForShopsRow
import ru.zenrolio.ui.delegates.PaymentsLimitZeroRow
import ru.zenrolio.ui.delegates.PaymentsPendingScoringRow
import ru.zenrolio.ui.delegates.StoresWithPremiumRow
import ru.zenrolio.ui.delegates.SubscriptionBannerRow
import ru.zenrolio.ui.dialogs.BlockingDialog
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.showKeyboard
import ru.zenrolio.ui.views.AddCardButtonView
import ru.zenrolio.ui.views.CommonEmptyView
import ru.zenrolio.ui.views.NotificationView
import ru.zenrolio.ui.views.SelectedCardWithChangeButtonView
import ru.zenrolio.ui.views.buttons.ButtonWithIconView
import ru.zenrolio.ui.views.inputs.PinsWithDigitsContainer
import ru.zenrolio.ui.views.items.ChipAnimated
import ru.zenrolio.ui.views.items.DescriptionNoMarginsView
import ru.zenrolio.ui.views.items.DescriptionView
import ru.zenrolio.ui.views.items.HistoryOperationsView
import ru.zenrolio.ui.views.items.LimitPaymentsView
import ru.zenrolio.ui.views.items.MerchantCardView
import ru.zenrolio.ui.views.items.PaymentsHowToPayView
import ru.zenrolio.ui.views.items.PaymentsLinkCardView
import ru.zenrolio.ui.views.items.PaymentsNoLimitGrantedView

/**
 * Shared click listener; [action] selects how [target] handles the click.
 */
class ViewClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {
    /**
     * The clicked view is not used; all behaviour comes from target and action.
     */
    override fun onClick(view: View) {
        // Each code stands for one target type, and the hard cast in each branch throws if target
        // has any other type, so callers must keep the two fields in step.
        when (action) {
            0 -> with(target as SubscriptionsDetailsFragment) {
                viewModel.onActionButtonClicked()
            }
            // The callback value is cast with as? to a no-argument function; because generic types
            // are erased, this only checks that it is a Function0, and a null wrapper, a null
            // value or a non-function value turns the click into a no-op. The same pattern repeats
            // in every row Data branch below.
            1 -> with(target as ActivatePartialBannerRow.Data) {
                (activatePartialBannerCallback?.callback as? () -> Unit)?.invoke()
            }
            2 -> with(target as AllAnswersHereRow.Data) {
                (onClickCallback?.callback as? () -> Unit)?.invoke()
            }
            3 -> with(target as ButtonRow.Data) {
                (actionButtonClickedCallback?.callback as? () -> Unit)?.invoke()
            }
            4 -> with(target as AvailableSubscriptionsRow.Data) {
                (onClickCallback?.callback as? () -> Unit)?.invoke()
            }
            5 -> with(target as PartialPaymentInfoDescriptionRow.Data) {
                (onClickCallback?.callback as? () -> Unit)?.invoke()
            }
            6 -> with(target as PartsForShopsRow.Data) {
                (onClickCallback?.callback as? () -> Unit)?.invoke()
            }
            7 -> with(target as PaymentsLimitZeroRow.Data) {
                (onWhyZeroClickCallback?.callback as? () -> Unit)?.invoke()
            }
            8 -> with(target as PaymentsPendingScoringRow.Data) {
                (onClickCallback?.callback as? () -> Unit)?.invoke()
            }
            10 -> with(target as StoresWithPremiumRow.Data) {
                (onClickCallback?.callback as? () -> Unit)?.invoke()
            }
            11 -> with(target as SubscriptionBannerRow.Data) {
                (onClickCallback?.callback as? () -> Unit)?.invoke()
            }
            12 -> with(target as BlockingDialog) {
                // Sends an empty result bundle under the key "requestKeyBlocking" to the parent
                // fragment; if there is no parent fragment, the safe call skips this and nothing
                // is sent, and this branch does not dismiss the dialog.
                parentFragment?.setFragmentResult("requestKeyBlocking", bundleOf())
            }
            13 -> with(target as ErrorDialog) {
                // Dismisses even if the host state has already been saved, instead of throwing as
                // a plain dismiss would.
                dismissAllowingStateLoss()
            }
            14 -> with(target as AddCardButtonView) {
                onAddCardButtonClick.invoke()
            }
            15 -> with(target as ViewCheckboxTextBinding) {
                // Toggles the expandable section, so repeated clicks alternate between open and
                // closed.
                expandableLayout.isExpanded = !expandableLayout.isExpanded
            }
            16 -> with(target as CommonEmptyView) {
                onActionClicked?.invoke()
            }
            17 -> with(target as NotificationView) {
                onButtonClick.invoke()
            }
            18 -> with(target as SelectedCardWithChangeButtonView) {
                onChangeCardButtonClick.invoke()
            }
            19 -> with(target as ButtonWithIconView) {
                onButtonClicked?.invoke()
            }
            20 -> with(target as PinsWithDigitsContainer) {
                // Shows the keyboard through the hidden text view in the binding rather than
                // through the clicked view.
                binding.pinsWithDigitsHiddenTextView.showKeyboard()
            }
            21 -> with(target as ChipAnimated) {
                onChipClicked?.invoke()
            }
            22 -> with(target as DescriptionNoMarginsView) {
                onClickedCallback?.invoke()
            }
            23 -> with(target as DescriptionView) {
                onClickedCallback?.invoke()
            }
            24 -> with(target as HistoryOperationsView) {
                viewOperationClicked?.invoke()
            }
            25 -> with(target as LimitPaymentsView.Data) {
                (actionButtonClickedCallback?.callback as? () -> Unit)?.invoke()
            }
            26 -> with(target as MerchantCardView) {
                merchantClicked?.invoke()
            }
            27 -> with(target as PaymentsHowToPayView) {
                onClickItem?.invoke()
                // The flag is flipped after the callback runs, so the callback sees the state from
                // before this click. For example, clicking an unselected item runs onClickItem
                // while isItemSelected is false, then sets it to true and activates the view.
                isItemSelected = !isItemSelected
                setActivatedState(isItemSelected)
            }
            28 -> with(target as PaymentsLinkCardView) {
                onLinkCardClicked?.invoke()
            }
            else -> with(target as PaymentsNoLimitGrantedView) {
                // Reached for any code not matched above; target must then be a
                // PaymentsNoLimitGrantedView, or the cast throws.
                onGrantLimitClicked?.invoke()
            }
        }
    }
}
