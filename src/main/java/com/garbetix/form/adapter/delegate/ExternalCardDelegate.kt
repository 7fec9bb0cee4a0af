/*
 * Binds a card-entry row with number, expiry and CVV fields. Each field's watcher rewrites its
 * text through a shared mask formatter and then calls updateState. updateState switches between
 * the number-entry group and a compact group showing the number's last four characters, moves
 * focus, and dispatches CardData once all three values are complete. onBindRow copies the row's
 * values into the fields and re-runs updateState, and tapping the masked number clears every field
 * and returns to number entry.
 */
package com.garbetix.form.adapter.delegate

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import com.garbetix.form.CardLayoutBinding2
import com.garbetix.form.CardNumberValidator
import com.garbetix.form.ExternalCardRowItem
import com.garbetix.form.R
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.core.MaskFormatterKt

class ExternalCardDelegate :
	DelegateBaseAdapter.AdapterDelegate<ExternalCardRowItem, ExternalCardDelegate.VH>() {
	object EmptyMarker : DelegateBaseAdapter.Event2
	override fun createViewHolder(parent: ViewGroup): VH {
		return VH(parent)
	}

	override fun matches(row: Any): Boolean = row is ExternalCardRowItem

	override fun onBindRow(
		holder: VH,
		row: ExternalCardRowItem,
	) {
		val data = row.data

		with(holder.binding) {
			numberInput.run {
				hint = data.numberHint

				// Text is set only when it differs, because setText fires the watcher and would
				// otherwise reset the cursor and re-run formatting on every bind.
				if (text.toString() != data.number) {
					setText(data.number)
				}
			}

			expiryInput.run {
				if (text.toString() != data.date) {
					setText(data.date)
				}
			}

			cvvInput.run {
				if (text.toString() != data.cvv) {
					setText(data.cvv)
				}
			}
		}

		// Runs even when no field changed, so visibility and focus always match the values just
		// bound.
		holder.updateState()
	}

	class VH(parent: ViewGroup) : DelegateBaseAdapter.VH(parent, R.layout.card_layout, false) {
		val binding = CardLayoutBinding2.bind(itemView)

		init {
			// All three fields get a numeric keyboard, and the key listeners below narrow the
			// accepted characters: spaces and asterisks for the number, separators for expiry and
			// CVV.
			listOf(binding.numberInput, binding.expiryInput, binding.cvvInput).forEach {
				it.inputType = InputType.TYPE_CLASS_NUMBER
			}
			binding.numberInput.keyListener = DigitsKeyListener.getInstance("0123456789 *")
			binding.expiryInput.keyListener = DigitsKeyListener.getInstance("0123456789,./")
			binding.cvvInput.keyListener = DigitsKeyListener.getInstance("0123456789,.")
			binding.numberInput.addTextChangedListener(
				NumberTextWatcher { e ->
					val string = numberFormatter.fetchOrigin(e.toString())

					// Replacing the text fires afterTextChanged again. This comparison ends that
					// loop once the formatted text equals the current text.
					if (e?.toString() != string) {
						e?.replace(0, e.length, string)
					}

					updateState()
				},
			)
			binding.expiryInput.addTextChangedListener(
				ExpiryTextWatcher { e ->
					val string = expiryFormatter.fetchOrigin(e.toString())

					if (e?.toString() != string) {
						e?.replace(0, e.length, string)
					}

					updateState()
				},
			)
			binding.cvvInput.addTextChangedListener(
				CvvTextWatcher { e ->
					val string = cvvFormatter.fetchOrigin(e.toString())

					if (e?.toString() != string) {
						e?.replace(0, e.length, string)
					}

					updateState()
				},
			)

			binding.nextButton.setOnClickListener {
				binding.cvvInput.requestFocus()
			}

			// Each cleared field triggers its watcher and updateState, which restores the entry
			// group; focus then goes to the expiry field.
			binding.maskedNumber.setOnClickListener {
				binding.mainGroup.visibility = View.VISIBLE
				binding.secretGroup.visibility = View.GONE
				binding.scanButton.visibility = View.GONE
				binding.numberInput.setText("")
				binding.expiryInput.setText("")
				binding.cvvInput.setText("")
				binding.expiryInput.requestFocus()
			}

			binding.scanButton.setOnClickListener {
			}
		}

		/**
		 * Example: if the fetched number has 16 or more characters and ends in 4242, maskedNumber
		 * shows 4242. The compact group appears only when the validator accepts the number;
		 * otherwise the entry group stays and the scan button is shown.
		 */
		fun updateState() {
			val number = numberFormatter.fetch(binding.numberInput.text.toString())
			val expiry = expiryFormatter.fetch(binding.expiryInput.text.toString())
			val cvv = cvvFormatter.fetch(binding.cvvInput.text.toString())

			if (number.length >= 16) {
				binding.maskedNumber.text = number.takeLast(4)
				if (cardValidator.isEnabled(number)) {
					binding.numberInput.error = null
					binding.mainGroup.visibility = View.GONE
					binding.secretGroup.visibility = View.VISIBLE

					if (!binding.cvvInput.hasFocus()) {
						binding.expiryInput.requestFocus()
					}
					binding.nextButton.visibility = View.VISIBLE

					// A cursor at position 5 sits at the end of a five-character expiry, so focus
					// moves on to the CVV field.
					if (binding.expiryInput.selectionStart == 5) {
						binding.cvvInput.requestFocus()
					}

					// CardData is dispatched again on every later update while expiry stays at 5
					// characters and CVV at 3.
					if (expiry.length == 5 && cvv.length == 3) {
						// All fields are filled: pass the card data on
						listOf(binding.numberInput, binding.expiryInput, binding.cvvInput).forEach { it.clearFocus() }
						dispatchEvent(CardData(number, expiry, cvv))
					}
					// Returning here skips the final line, so the scan button stays hidden while
					// the compact group is shown.
					return
				} else {
					resetState()
					binding.numberInput.error = null
					binding.nextButton.visibility = View.GONE
				}
			} else {
				resetState()
				binding.numberInput.error = null
				binding.nextButton.visibility = View.GONE
			}

			// Both non-returning paths reach this line after resetState has hidden the scan
			// button, so the entry state ends with it visible.
			binding.scanButton.visibility = View.VISIBLE
		}

		/**
		 * Restores the number-entry layout; updateState makes the scan button visible again after
		 * calling this.
		 */
		fun resetState() {
			binding.mainGroup.visibility = View.VISIBLE
			binding.secretGroup.visibility = View.GONE
			binding.scanButton.visibility = View.GONE
		}

		/**
		 * The three watcher classes are identical apart from their names: each ignores the
		 * before-change and during-change callbacks and passes the edited text to its callback
		 * only after the change.
		 */
		class NumberTextWatcher(private val callback: (Editable?) -> Unit) : TextWatcher {

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				callback(s)
			}
		}

		class ExpiryTextWatcher(private val callback: (Editable?) -> Unit) : TextWatcher {

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				callback(s)
			}
		}

		class CvvTextWatcher(private val callback: (Editable?) -> Unit) : TextWatcher {

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				callback(s)
			}
		}

		/**
		 * Single instances shared by every holder; the validator is built from an empty list.
		 */
		companion object {
			val cardValidator = CardNumberValidator(emptyList())

			val numberFormatter = MaskFormatterKt("-dddd dddd dddd dddd ddd")

			val expiryFormatter = MaskFormatterKt("+dd/dd")

			val cvvFormatter = MaskFormatterKt("-ddd")
		}
	}

	/**
	 * Values come from the formatters' fetch output, not from the raw field text.
	 */
	class CardData(val number: String, val expiry: String, val cvv: String) : DelegateBaseAdapter.Event2
}
