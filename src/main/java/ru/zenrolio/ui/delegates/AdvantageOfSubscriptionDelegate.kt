/*
 * Shows AdvantageOfSubscriptionRow items in an AdvantageOfSubscriptionView created in code:
 * bindRow hands the icon, title and description to the view, then resolves the row's two dimension
 * resources to pixels and applies them as the view's own padding.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.AdvantageOfSubscriptionViewBinding
import ru.zenrolio.ui.extensions.setPaddings
import ru.zenrolio.ui.views.items.AdvantageOfSubscriptionView

class AdvantageOfSubscriptionDelegate : DelegateBaseAdapter.DelegateVH<AdvantageOfSubscriptionRow, AdvantageOfSubscriptionDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup) =
        VH(AdvantageOfSubscriptionView(parent.context))

    override fun isForItem(row: Any) = row is AdvantageOfSubscriptionRow

    override fun bindRow(holder: DelegateBaseAdapter.VH, item: Any) {
        with (holder as VH) {
            with(item as AdvantageOfSubscriptionRow) {
                with(data) {
                    with(binding.root) {
                        (this as AdvantageOfSubscriptionView).setData(
                            AdvantageOfSubscriptionView.Data(iconResId = iconResource, title = title, description = description)
                        )
                        // horizontalMargin and verticalMargin end up as padding inside the view:
                        // with the defaults, the pixel size of
                        // advantage_subscription_item_margin_size goes to start and end and that
                        // of space_m to top and bottom; each must be a dimension resource id or
                        // getDimensionPixelSize throws.
                        setPaddings(
                            start = resources.getDimensionPixelSize(horizontalMargin),
                            end = resources.getDimensionPixelSize(horizontalMargin),
                            top = resources.getDimensionPixelSize(verticalMargin),
                            bottom = resources.getDimensionPixelSize(verticalMargin),
                        )
                    }
                }
            }
        }
    }

    class VH(view: AdvantageOfSubscriptionView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(AdvantageOfSubscriptionViewBinding::bind)
    }
}
