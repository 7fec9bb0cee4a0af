/*
 * Binds PremiumSubscriptionRow items to a card view in a delegate-based list adapter. The adapter
 * calls isForItem to pick this delegate. createViewHolder builds the card in code and wraps it in
 * VH. bindRow copies the row's Data into the card's own Data, wires its three button clicks to the
 * row's callbacks and applies any margins the row carries. The holder's root is the
 * PremiumSubscriptionCardView created here, which is why bindRow can cast it.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPremiumSubscriptionCardBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.items.PremiumSubscriptionCardView

class PremiumSubscriptionCardDelegate : DelegateBaseAdapter.DelegateVH<PremiumSubscriptionRow, PremiumSubscriptionCardDelegate.VH>() {

    class VH(view: PremiumSubscriptionCardView) : DelegateBaseAdapter.VH(view) {
        /**
         * The binding is resolved lazily from the holder's item view, which is the card passed to
         * the constructor.
         */
        val binding by viewBinding(ViewPremiumSubscriptionCardBinding::bind)
    }

    override fun bindRow(
        holder: VH,
        row: PremiumSubscriptionRow
    ) {
        with(holder) {
            val data = row.data

            with(binding) {
                (getRoot() as PremiumSubscriptionCardView).apply {
                    bind(
                        PremiumSubscriptionCardView.Data(
                            chipHeader = data.chipHeader,
                            titleHeader = data.titleHeader,
                            description = data.description,
                            leftButtonData = data.buttonLeft,
                            rightButtonData = data.buttonRight,
                            violetButtonData = data.violetButton,
                            leftButtonClickedCallback = data.leftButtonCallback,
                            rightButtonClickedCallback = data.rightButtonCallback,
                            violetButtonClickedCallback = data.violetButtonCallback,
                        )
                    )

                    // Each click lambda looks up the callback at the moment of the click, so a
                    // missing RowCallback or a null callback makes that button do nothing.
                    leftButtonClicked = { data.leftButtonCallback?.callback?.invoke() }
                    rightButtonClicked = { data.rightButtonCallback?.callback?.invoke() }
                    violetLongButtonClicked = { data.violetButtonCallback?.callback?.invoke() }

                    // Only the margins given in the row data are applied
                    data.topMargin?.let { setMargins(top = it) }
                    data.bottomMargin?.let { setMargins(bottom = it) }
                    data.startMargin?.let { setMargins(start = it) }
                    data.endMargin?.let { setMargins(end = it) }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        // The card is created from the parent's context instead of being inflated, and the
        // holder's binding is then bound onto this view.
        val view = PremiumSubscriptionCardView(parent.context)
        return VH(view)
    }

    override fun isForItem(row: Any): Boolean {
        return row is PremiumSubscriptionRow
    }
}
