/*
 * Provides a delegate that shows a CardVariantsSignUpRow as a card-styled RecyclerView holding its
 * own nested list. On each bind it sizes the card, applies margins and a theme background, then
 * builds a vertical adapter over the row's child rows. A new layout manager and adapter are
 * created on every bind, so a recycled view never keeps the previous row's list.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter.DelegateVH
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewListItemsBinding
import ru.zenrolio.ui.extensions.getDisplayMetrics
import ru.zenrolio.ui.extensions.setMargins

class CardVariantsSignUpDelegate :
    DelegateVH<CardVariantsSignUpRow, CardVariantsSignUpDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH {
        return VH(RecyclerView(parent.context))
    }

    override fun bindRow(holder: VH, row: CardVariantsSignUpRow) {
        val data = row.data
        holder.binding.root.run {
            // A lone card fills the width. Otherwise its width is the screen width minus the start
            // margin, end margin and durationCardEndScreen, with null counted as 0: 1080 - 16 - 16
            // - 40 gives 1008 px.
            layoutParams = ConstraintLayout.LayoutParams(
                if (data.isAlone) MATCH_PARENT
                else context.getDisplayMetrics().widthPixels -
                        (data.startMargin ?: 0) -
                        (data.endMargin ?: 0) -
                        (data.durationCardEndScreen ?: 0),
                WRAP_CONTENT
            )
            setMargins(
                start = data.startMargin,
                end = data.endMargin
            )
            val layoutManager = LinearLayoutManager(
                this@run.context,
                RecyclerView.VERTICAL,
                false
            )
            // Both themes assign a background, so a recycled view always replaces the previous
            // row's drawable.
            when (data.typeOfThemeCard) {
                TypeThemeOfCard.PURPLE_TYPE -> {
                    background =
                        AppCompatResources.getDrawable(context, R.drawable.bg_white_card_with_border_purple_rounded)
                }
                TypeThemeOfCard.WHITE_TYPE -> {
                    background =
                        AppCompatResources.getDrawable(context, R.drawable.bg_purple_card_rounded)
                }
            }
            // The nested list can show only rows that one of these four delegates accepts. The
            // row's child rows are submitted here through the default diff helper.
            val listAdapter = DelegateListAdapter(
                DiffUtilHelper.defaultInstance,
                ChipDelegate(),
                TextDelegate(),
                PartialPaymentInfoDescriptionDelegate(),
                SpaceDelegate()
            ).apply {
                submitList(data.rows)
            }
            // The layout manager is assigned before the adapter so the list is laid out vertically
            // from its first pass.
            this.layoutManager = layoutManager
            adapter = listAdapter
        }
    }

    override fun isForItem(row: Any): Boolean = row is CardVariantsSignUpRow

    enum class TypeThemeOfCard {
        PURPLE_TYPE,
        WHITE_TYPE
    }

    class VH(view: RecyclerView) : DelegateBaseAdapter.VH(view) {
        val binding by viewBinding(ViewListItemsBinding::bind)
    }
}
