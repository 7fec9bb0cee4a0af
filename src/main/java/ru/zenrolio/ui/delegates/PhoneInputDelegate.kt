/*
 * Renders a phone-number input: isForItem claims PhoneInputRow items, createViewHolder wraps a new
 * InputView, and bindRow limits the keyboard and accepted characters, then installs a mask that
 * reports changes through the row's callback.
 */
package ru.zenrolio.ui.delegates

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewInputBinding
import ru.zenrolio.ui.views.inputs.InputView

/**
 * Адаптерный делегат для отображения блока предзаполнения номера телефона
 * */
class PhoneInputDelegate : DelegateBaseAdapter.DelegateVH<PhoneInputRow, PhoneInputDelegate.VH>() {

	override fun isForItem(row: Any): Boolean = row is PhoneInputRow

	override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH =
		VH(InputView(context = parent.context))

	override fun bindRow(holder: DelegateBaseAdapter.VH, item: Any) {
		holder as VH
		item as PhoneInputRow
		val data = item.data

		(holder.binding.root as InputView).apply {
			// The number class brings up a numeric keyboard, while the key listener still accepts
			// the extra symbols in DIGITS.
			setInputTypeAndKeyListener(
				InputType.TYPE_CLASS_NUMBER,
				DigitsKeyListener.getInstance(VH.DIGITS)
			)
			// A null format becomes an empty mask string; the Boolean the mask reports is
			// forwarded, and a null callback ignores it.
			installMask(data.format.orEmpty(), data.hintColor) { data.notifyPhoneFieldChanged?.invoke(it) }
            data.predefinedAction
		}
	}

	class VH(view: InputView) : DelegateBaseAdapter.VH(view) {
		val binding: ViewInputBinding by viewBinding(ViewInputBinding::bind)

		companion object {
			// Символы, допустимые при вводе номера телефона
			const val DIGITS = "1234567890+-() "
		}
	}
}
