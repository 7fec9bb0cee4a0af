/*
 * Frame view that inflates the info banner layout and exposes its expandable title and
 * description. It routes taps two ways: the close button calls the optional onCloseBannerListener,
 * and taps elsewhere on the container are passed on to the description's own click handling.
 */
package ru.cylevik.chat.presentation.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.view.textview.TextViewExpandable

internal class ChatInfoBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Stays null until set; a close tap before then does nothing.
   */
  var onCloseBannerListener: (() -> Unit)? = null

  private val infoCardContainer: ConstraintLayout
  private val infoCardCloseButton: View

  val cardTitle: TextViewExpandable
  val cardDescription: TextViewExpandable

  init {
    inflate(context, R.layout.chat_view_info_banner, this)

    infoCardContainer = findViewById(R.id.chat_info_banner_container)
    cardTitle = findViewById(R.id.chat_info_card_title)
    cardDescription = findViewById(R.id.chat_info_card_description)
    infoCardCloseButton = findViewById(R.id.chat_info_card_close_button)

    infoCardCloseButton.setOnClickListener { onCloseBannerListener?.invoke() }
    // A tap anywhere on the card is forwarded to the expandable description
    infoCardContainer.setOnClickListener { cardDescription.performClick() }
  }

  companion object {
    /**
     * A default style attribute of zero means no theme attribute supplies a default style.
     */
    private const val DEFAULT_STYLE = 0
  }
}
