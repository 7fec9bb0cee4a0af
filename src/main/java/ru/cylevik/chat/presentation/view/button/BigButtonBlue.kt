/*
 * Material button that defaults its style attribute to style_chat_bigButtonBlue, so that theme
 * style applies unless another attribute is passed.
 */
package ru.cylevik.chat.presentation.view.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import ru.cylevik.chat.R

class BigButtonBlue @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.style_chat_bigButtonBlue,
) : MaterialButton(context, attrs, defStyleAttr)
