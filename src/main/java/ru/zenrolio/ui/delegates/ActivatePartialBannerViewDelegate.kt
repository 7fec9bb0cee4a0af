/*
 * Renders ActivatePartialBannerRow items: createViewHolder inflates the banner layout without
 * attaching it, and bindRow casts the holder and row, then fills the title, HTML text and button
 * label and routes button clicks to the row's callback.
 */
package ru.zenrolio.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewBannerActivatePartialPaymentBinding
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.views.buttons.ButtonView

class ActivatePartialBannerViewDelegate : DelegateBaseAdapter.DelegateVH<ActivatePartialBannerRow, ActivatePartialBannerViewDelegate.VH>() {

    override fun bindRow(holder: DelegateBaseAdapter.VH, item: Any) {
        with(holder as VH) {
            with(item as ActivatePartialBannerRow) {
                with(data) {
                    binding.title.text = title
                    // The empty link handler means a tapped link triggers nothing here.
                    binding.text.setHtmlWithLinks(text, withUnderline = true) { _, _ -> }
                    binding.button.setData(ButtonView.Data(buttonText = buttonText))
                    // The listener is set again on every bind, so a recycled holder fires only its
                    // current row's callback; with a null callback the click does nothing.
                    binding.button.setOnClickListener {
                        (activatePartialBannerCallback?.callback as (() -> Unit)?)?.invoke()
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return ViewBannerActivatePartialPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> VH(binding) }
    }

    override fun isForItem(row: Any): Boolean = row is ActivatePartialBannerRow

    class VH(val binding: ViewBannerActivatePartialPaymentBinding) : DelegateBaseAdapter.VH(binding.root)
}
