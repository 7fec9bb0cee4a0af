/*
 * Renders the limit-and-spent block in a delegate-based list: isForItem claims
 * PaymentsLimitZeroRow items, createViewHolder wraps a new PaymentsLimitZeroView, and bindRow
 * copies the row's texts into the view's own Data before applying padding, margins and the click
 * handler.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPaymentsLimitZeroBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setPaddingsDefault
import ru.zenrolio.ui.views.items.PaymentsLimitZeroView

/**
 * Адаптерный делегат для отображения "блока
 * с основной информацией о твоём текущем лимите и имеющейся на данный момент задолженности"
 */

class PaymentsLimitZeroDelegate : DelegateBaseAdapter.DelegateVH<PaymentsLimitZeroRow, PaymentsLimitZeroDelegate.VH>() {

	override fun isForItem(row: Any): Boolean = row is PaymentsLimitZeroRow

	override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH =
		VH(PaymentsLimitZeroView(parent.context))

	override fun bindRow(holder: DelegateBaseAdapter.VH, item: Any) {
		holder as VH
		item as PaymentsLimitZeroRow

		val data = item.data

		(holder.binding.root as PaymentsLimitZeroView).setData(
			PaymentsLimitZeroView.Data(
				limitValue = data.limitValue,
				spentValue = data.spentValue,
				title = data.title,
				whyZeroText = data.whyZeroText
			)
		)

		// Padding is set only when horizontalPadding is non-null; otherwise a reused view keeps
		// the padding it already had.
		data.horizontalPadding?.let { padding -> holder.binding.root.setPaddingsDefault(start = padding, end = padding) }
		holder.binding.root.setMargins(data.horizontalMargin, data.verticalMargin)

		// RowCallback<*> holds the callback untyped, so it is cast back to a no-argument lambda; a
		// null callback makes the tap do nothing.
		holder.binding.thirdText.setOnClickListener { (data.onWhyZeroClickCallback?.callback as (() -> Unit)?)?.invoke() }
	}

	class VH(view: PaymentsLimitZeroView) : DelegateBaseAdapter.VH(view) {
		val binding: ViewPaymentsLimitZeroBinding by viewBinding(ViewPaymentsLimitZeroBinding::bind)
	}
}
