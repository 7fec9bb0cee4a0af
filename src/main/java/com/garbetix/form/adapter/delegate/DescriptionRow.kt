/*
 * Defines a description list row holding a label, a text style and a gravity. TextStyle maps each
 * size to a text-appearance style resource, and the defaults are SMALL and horizontally centered.
 */
package com.garbetix.form.adapter.delegate

import android.view.Gravity
import androidx.annotation.StyleRes
import com.garbetix.form.ListItem
import com.garbetix.form.R

class DescriptionRow(id: String, override val viewType: Int, val content: Data): ListItem {

	override val id: Any = id
	
	data class Data(
		val label: String,
		val textStyle: TextStyle = TextStyle.SMALL,
		val gravity: Int = Gravity.CENTER_HORIZONTAL
	)
	
	enum class TextStyle(@StyleRes val appearance: Int) {
		MIDDLE(R.style.Garbetix_TextAppearance_Middle),
		SMALL(R.style.Garbetix_TextAppearance_Small)
	}
}
