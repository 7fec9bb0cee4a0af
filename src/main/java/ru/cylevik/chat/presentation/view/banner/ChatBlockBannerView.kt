/*
 * Frame view that inflates the block banner layout into itself and exposes its title and
 * description text views for callers to fill.
 */
package ru.cylevik.chat.presentation.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ru.cylevik.chat.R

internal class ChatBlockBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
  val cardTitle: TextView
  val cardDescription: TextView

  init {
    // Inflating into this first is what makes the ids below findable.
    inflate(context, R.layout.chat_view_block_banner, this)
    cardTitle = findViewById(R.id.chat_block_banner_card_title)
    cardDescription = findViewById(R.id.chat_block_banner_card_description)
  }
}
