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
        // Destructuring is positional: the third component is taken as the banner data. Reordering
        // the row's properties changes what is read here.
        val (_, _, data) = item as SubscriptionBannerRow
        with(binding.root as SubscriptionBannerCardView) {
            // This also depends on component order. All nine must stay in this sequence, because
            // the names here are not matched to property names.
            val (
                title,
                description,
                backgroundImage,
                typeBanner,
                clickListener,
                topMargin,
                bottomMargin,
                startMargin,
                endMargin
            ) = data
            setData(
                SubscriptionBannerCardView.Data(
                    title,
                    description,
                    backgroundImage,
                    typeBanner
                )
            )
            setOnClickListener { clickListener?.invoke() }
            // All four margins are passed on every bind, with start and end mapped to left and
            // right.
            setMargins(
                leftMargin = startMargin,
                topMargin = topMargin,
                rightMargin = endMargin,
                bottomMargin = bottomMargin
            )
        }
    }

    class VH(view: SubscriptionBannerCardView) : DelegateBaseAdapter.VH(view) {
        val binding: ViewSubscriptionBannerCardBinding by viewBinding(ViewSubscriptionBannerCardBinding::bind)
    }
}
