/*
 * Renders the pending-scoring banner: isForItem claims PaymentsPendingScoringRow items,
 * createViewHolder wraps a new PaymentsPendingScoringView, and bindRow passes the image and
 * description to the view, sets margins from horizontalOffset and makes the whole view clickable.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewPendingScoringBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.items.PaymentsPendingScoringView

/**
 * Адаптерный делегат для отображения плашки ожидания скоринга
 */

class PaymentsPendingScoringDelegate :
	DelegateBaseAdapter.DelegateVH<PaymentsPendingScoringRow, PaymentsPendingScoringDelegate.VH>() {
	override fun isForItem(row: Any): Boolean = row is PaymentsPendingScoringRow

	override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH =
		VH(PaymentsPendingScoringView(parent.context))

	override fun bindRow(holder: DelegateBaseAdapter.VH, item: Any) {
		// The casts assume isForItem has already matched this row.
		holder as VH
		item as PaymentsPendingScoringRow

		val data = item.data

		(holder.binding.root as PaymentsPendingScoringView).setData(
			data = PaymentsPendingScoringView.Data(
				imageResource = data.imageResource,
				descriptionText = data.descriptionText
			)
		)
		holder.binding.root.setMargins(data.horizontalOffset)
		// The untyped callback is cast to a no-argument lambda; with a null callback the listener
		// is still installed but does nothing.
		holder.binding.root.setOnClickListener { (data.onClickCallback?.callback as (() -> Unit)?)?.invoke() }
	}

	class VH(view: PaymentsPendingScoringView) : DelegateBaseAdapter.VH(view) {
		val binding: ViewPendingScoringBinding by viewBinding(ViewPendingScoringBinding::bind)
	}
}
