/*
 * Renders a subscription offer card with an optional chip, a title, a description and up to three
 * buttons, each shown only when its Data entry is present. A host sets the three click properties
 * and calls bind. bind sets visibility and passes each present side button to applyButtonStyle,
 * which picks the text style, background and padding by TypeOfButtonSub. The click listeners are
 * attached once in init but read the properties at click time, so callbacks may be set or replaced
 * later. applyBackgroundRes restyles only the chip.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPremiumSubscriptionCardBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonView

/**
 * The default defStyleAttr of 0 means no theme attribute supplies a default style for the card.
 */
class PremiumSubscriptionCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue
) : MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * Invoked by a tap on firstText, and null makes that tap do nothing. The next two properties
     * work the same way for secondText and the long button.
     */
    var leftButtonClicked: (() -> Unit)? = null
    var rightButtonClicked: (() -> Unit)? = null
    var violetLongButtonClicked: (() -> Unit)? = null

    enum class TypeOfButtonSub {
        WHITE_BUTTON_BLACK_TEXT,
        WHITE_BUTTON_COLORED_TEXT,
        TRANSPARENT_BUTTON,
        VIOLET_LONG_BUTTON
    }

    data class ButtonSubscriptionData(
        val buttonText: String, val buttonType: TypeOfButtonSub
    )

    enum class TypeOfHeaderChip {
        ORANGE_TYPE, GREY_TYPE, BLUE_TYPE, PURPLE_TYPE
    }

    data class ChipHeaderData(
        val chipTitle: String?, val styleChip: TypeOfHeaderChip?
    )

    data class Data(
        val chipHeader: ChipHeaderData?,
        val titleHeader: String,
        val description: String,
        val leftButtonData: ButtonSubscriptionData?,
        val rightButtonData: ButtonSubscriptionData?,
        val violetButtonData: ButtonSubscriptionData?,
        val leftButtonClickedCallback: RowCallback<*>?,
        val rightButtonClickedCallback: RowCallback<*>?,
        val violetButtonClickedCallback: RowCallback<*>?
    )

    /**
     * Inflates the layout into this card before binding is initialised. Initialisers run in
     * declaration order, so if this block came after binding, the binding would find no child
     * views.
     */
    init {
        View.inflate(context, R.layout.view_premium_subscription_card, this)
    }

    private val binding = ViewPremiumSubscriptionCardBinding.bind(this)

    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        radius = resources.getDimensionPixelSize(R.dimen.spacing_2x).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.spacing_4x).toFloat()
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_background))
        binding.firstText.setOnClickListener { leftButtonClicked?.invoke() }
        binding.secondText.setOnClickListener { rightButtonClicked?.invoke() }
        binding.button.setOnClickListener { violetLongButtonClicked?.invoke() }
    }

    /**
     * TRANSPARENT_BUTTON alone sets padding and removes the background. VIOLET_LONG_BUTTON writes
     * to binding.button and leaves the passed view's text and style as they were.
     */
    fun applyButtonStyle(view: TextView, data: ButtonSubscriptionData) {
        when (data.buttonType) {
            TypeOfButtonSub.WHITE_BUTTON_BLACK_TEXT -> {
                view.text = data.buttonText
                view.setTextAppearance(R.style.TextAppearance_Body_Bold_PrimaryLabel)
                view.background = AppCompatResources.getDrawable(context, R.drawable.bg_white_btn)
            }

            TypeOfButtonSub.WHITE_BUTTON_COLORED_TEXT -> {
                view.text = data.buttonText
                view.setTextAppearance(R.style.TextAppearance_Body_Bold_Violet)
                view.background = AppCompatResources.getDrawable(context, R.drawable.bg_white_btn)
            }

            // Only this branch sets padding, so a view first styled as transparent and later as a
            // white button keeps this padding.
            TypeOfButtonSub.TRANSPARENT_BUTTON -> {
                view.setPadding(
                    view.resources.getDimensionPixelSize(R.dimen.spacing_2_5x),
                    view.resources.getDimensionPixelSize(R.dimen.spacing_1_5x),
                    view.resources.getDimensionPixelSize(R.dimen.spacing_2_25x),
                    view.resources.getDimensionPixelSize(R.dimen.spacing_1_5x),
                )
                view.text = data.buttonText
                view.background = null
                view.setTextAppearance(R.style.TextAppearance_Body_Bold_White)
            }

            TypeOfButtonSub.VIOLET_LONG_BUTTON -> {
                binding.button.setData(
                    ButtonView.Data(
                        data.buttonText, true, 5, 2
                    )
                )
            }
        }

        // Runs after every branch, including the violet one, and always applies the margin to the
        // passed view.
        view.setMargins(bottom = view.resources.getDimensionPixelSize(R.dimen.spacing_1x))
    }

    /**
     * Header chip, title and description, then the buttons that have data; a button without data
     * is hidden.
     */
    fun bind(data: Data) {
        // The chip shows only when it has a title, so a chip with a style but no title stays
        // hidden.
        binding.fourthText.setVisibleIf(data.chipHeader?.chipTitle != null)
        binding.fourthText.text = data.chipHeader?.chipTitle
        binding.thirdText.text = data.titleHeader
        binding.fifthText.text = data.description
        binding.firstText.setVisibleIf(data.leftButtonData != null)
        data.leftButtonData?.let { applyButtonStyle(binding.firstText, it) }
        binding.secondText.setVisibleIf(data.rightButtonData != null)
        data.rightButtonData?.let { applyButtonStyle(binding.secondText, it) }
        binding.button.setVisibleIf(data.violetButtonData != null)
        // The long button is filled here directly, whatever buttonType the violet data carries, so
        // it bypasses applyButtonStyle.
        data.violetButtonData?.let { binding.button.setData(ButtonView.Data(it.buttonText, true, 5, 2)) }
    }

    /**
     * Expects a drawable resource id and replaces whatever chip background the layout or an
     * earlier call set.
     */
    fun applyBackgroundRes(backgroundRes: Int) {
        val view = binding.fourthText
        view.background = AppCompatResources.getDrawable(view.context, backgroundRes)
    }

    companion object {
        const val defaultValue = 0
    }
}
