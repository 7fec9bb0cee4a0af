/*
 * Supplies holders for SubscriptionBannerRow items, built as a SubscriptionBannerCardView in code.
 * On bind, the row's title, description, background bitmap and banner type are copied into the
 * card's Data through setData. The row's click callback is then wired up, and its four per-side
 * pixel margins are applied to the card.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewSubscriptionBannerCardBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.layouts.SubscriptionBannerCardView

class SubscriptionBannerDelegate :
    DelegateBaseAdapter.DelegateVH<SubscriptionBannerRow, SubscriptionBannerDelegate.VH>() {

    override fun isForItem(row: Any) = row is SubscriptionBannerRow

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        val view = SubscriptionBannerCardView(context = parent.context)
        return VH(view)
    }

    override fun bindRow(vh: DelegateBaseAdapter.VH, item: Any) {
        val binding = (vh as VH).binding
        val data = (item as SubscriptionBannerRow).data
        with(binding.root as SubscriptionBannerCardView) {
            setData(
                SubscriptionBannerCardView.Data(
                    data.title,
                    data.description,
                    data.backgroundImageBitmap,
                    data.typeBanner
                )
            )
            // The stored callback is cast to a no-argument function and run on tap; when the row
            // has no callback, the tap does nothing.
            setOnClickListener { (data.onClickCallback?.callback as (() -> Unit)?)?.invoke() }
            // All four margins are taken as pixel values already held by the row, so no dimension
            // conversion happens here.
            setMargins(
                left = data.startMarginInPx,
                top = data.topMarginInPx,
                right = data.endMarginInPx,
                bottom = data.bottomMarginInPx
            )
        }
    }

    class VH(view: SubscriptionBannerCardView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewSubscriptionBannerCardBinding by viewBinding(ViewSubscriptionBannerCardBinding::bind)
    }
}
