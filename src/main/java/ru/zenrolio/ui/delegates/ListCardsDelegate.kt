/*
 * Shows a horizontally scrolling, snapping strip of sign-up card variants inside one row of an
 * outer list. createViewHolder makes a TouchInterceptingRecyclerView as the item view, and VH
 * keeps one snap helper and a binding over that view. bindRow then sets up this inner RecyclerView
 * with a horizontal layout manager, a nested list adapter filled with the row's non-null cards, a
 * scroll listener built from the row data, and the holder's snap helper.
 */
package ru.zenrolio.ui.delegates

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.ui.databinding.ViewListItemsInterceptTouchBinding
import ru.zenrolio.ui.nested_recycler_view.HorizontalDisallowInterceptStrategy
import ru.zenrolio.ui.nested_recycler_view.TouchInterceptingRecyclerView

class ListCardsDelegate :
    DelegateBaseAdapter.DelegateVH<ListCardsVariantsForSignUpRow, ListCardsDelegate.VH>() {

    override fun isForItem(row: Any): Boolean = row is ListCardsVariantsForSignUpRow

    @SuppressLint("ClickableViewAccessibility")
    override fun bindRow(holder: VH, row: ListCardsVariantsForSignUpRow) {
        // Every bind builds a new layout manager, adapter and scroll listener for this reused
        // holder view; the holder's one snap helper is attached again.
        holder.binding.root.apply {
            val data = row.data

            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            val horizontalLLM =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            this.disallowInterceptStrategy = HorizontalDisallowInterceptStrategy()

            // The nested adapter gets only CardVariantsSignUpDelegate and the card list with null
            // entries removed; an empty list gives an empty strip.
            val adapterListCards = DelegateListAdapter(
                diffUtilHelper = DiffUtilHelper.defaultInstance,
                delegates = arrayOf(
                    CardVariantsSignUpDelegate()
                )
            ).apply {
                submitList(data.listCards.filterNotNull())
            }

            this.layoutManager = horizontalLLM
            this.adapter = adapterListCards
            // A View holds one scroll-change listener, so setting it again on rebind replaces the
            // old one instead of adding another.
            this.setOnScrollChangeListener(
                CardsVariantsScrollListener(
                    data = data,
                    recyclerView = this@apply
                )
            )

            // Reusing the holder's snap helper matters: SnapHelper throws if the RecyclerView
            // already has a fling listener from another helper, and attaching the same helper to
            // the same view again does nothing.
            val snapHelper = holder.snapHelper
            snapHelper.attachToRecyclerView(this)
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val view = TouchInterceptingRecyclerView(context = parent.context)
        return VH(view)
    }

    class VH(view: TouchInterceptingRecyclerView) : DelegateBaseAdapter.VH(view) {
        val snapHelper = LinearSnapHelper()
        val binding: ViewListItemsInterceptTouchBinding by viewBinding {
            ViewListItemsInterceptTouchBinding.bind(itemView)
        }
    }

}
