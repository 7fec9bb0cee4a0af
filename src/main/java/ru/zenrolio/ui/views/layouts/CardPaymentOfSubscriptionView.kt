/*
 * Renders one subscription price option as a card styled by a TypeOfCard. The constructor inflates
 * the layout into the card and gives it full-width, content-height params and a white background;
 * setData then applies a style and fills the texts. The two light types differ only in their
 * stroke drawable and fill their texts through bindModel. The two header types share one branch
 * that shows the header view, raises the card on API 28 and later, and fills the header and price
 * fields itself.
 */
package ru.zenrolio.ui.views.layouts

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.CardviewPaymentOfSubscriptionBinding
import ru.zenrolio.ui.extensions.setVisibleOrInvisible
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setVisibleIf

class CardPaymentOfSubscriptionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attributeSet, defStyleAttr) {
    private val binding: CardviewPaymentOfSubscriptionBinding

    init {
        inflate(context, R.layout.cardview_payment_of_subscription, this)
        binding = CardviewPaymentOfSubscriptionBinding.bind(this)
        // The header branch of setData casts these params and would throw on null, so they are set
        // here before any setData call.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val backgroundColor = ContextCompat.getColor(context, R.color.white)
        binding.root.setBackgroundColor(backgroundColor)
    }

    /**
     * Fills the fields of the light card types. The optional old price and marketing text are
     * hidden when null or blank; a blank value is still written but stays hidden. The old price is
     * wrapped in an HTML <s> tag, so 990 shows struck through.
     */
    private fun bindModel(model: SubscriptionPaymentCardModel) = with(binding) {
        labelText.setText(model.totalPeriod)
        chipDiscount.setText(model.percentDiscount)
        priceText.setText(model.priceWithDiscount)

        val priceWithoutDiscountText = model.priceWithoutDiscount
        priceWithoutDiscount.setVisibleIf(!priceWithoutDiscountText.isNullOrBlank())
        if (priceWithoutDiscountText != null) {
            priceWithoutDiscount.setText(Html.fromHtml("<s>$priceWithoutDiscountText</s>"))
        }

        val marketingText = model.marketingCostText
        marketingFirstText.setVisibleIf(!marketingText.isNullOrBlank())
        if (marketingText != null) {
            marketingFirstText.setText(marketingText)
        }
    }

    /**
     * Each branch sets the visibility of the header view and the discount chip itself, so reusing
     * the card for another type switches them back.
     */
    fun setData(data: Data) = with(binding) {
        val model = data.model

        when (data.typeCard) {
            TypeOfCard.LIGHT_BLUE_CARD -> {

                // Light cards lie flat with the smaller subscription radius; only the stroke
                // drawable differs from the purple branch.
                cardElevation = 0F
                radius = resources.getDimensionPixelSize(R.dimen.radius_card_subscription).toFloat()
                viewBlueHead.setVisibleIf(false)
                chipDiscount.setVisibleIf(true)

                cardWithInfoOfPrice.background = AppCompatResources.getDrawable(context, R.drawable.sp_bg_mb_8_l_blue_stroke_24)

                bindModel(model)
            }
            TypeOfCard.LIGHT_PURPLE_CARD -> {

                cardElevation = 0F
                radius = resources.getDimensionPixelSize(R.dimen.radius_card_subscription).toFloat()
                viewBlueHead.setVisibleIf(false)
                chipDiscount.setVisibleIf(true)

                cardWithInfoOfPrice.background = AppCompatResources.getDrawable(context, R.drawable.sp_bg_mb_8_l_purple_stroke_24)

                bindModel(model)
            }
            // Both header types run this branch and get the same header background drawable.
            TypeOfCard.CARD_WITH_BLUE_HEADER, TypeOfCard.CARD_WITH_PURPLE_HEADER -> {

                radius = resources.getDimensionPixelSize(R.dimen.radius_card_subscription_payment).toFloat()
                viewBlueHead.setVisibleIf(true)
                chipDiscount.setVisibleIf(false)

                // The outline shadow color setters exist only from API 28, so on older devices the
                // elevation and shadows are left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    cardElevation = resources
                        .getDimensionPixelSize(R.dimen.elevation_card_subscription_payment)
                        .toFloat()
                    outlineAmbientShadowColor = ContextCompat.getColor(binding.root.context, R.color.black_10percent)
                    outlineSpotShadowColor = ContextCompat.getColor(binding.root.context, R.color.black_10percent)
                }

                // размеры карточки соответствуют её контенту (по идее, это будет работать)
                val lp = layoutParams as ViewGroup.LayoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lp

                // The light branches never reset this bottom margin.
                cardWithInfoOfPrice.setMargins(bottom = resources.getDimensionPixelSize(R.dimen.margin_bottom_card_subscription))

                val background = AppCompatResources.getDrawable(context, R.drawable.sp_bg_mb_2_tl_16tr_blue)
                cardWithInfoOfPrice.background = background


                val titleText = model.totalPeriod
                labelText.setText(titleText)

                // Falls back to an empty string, so a null subtitle clears earlier text.
                val subtitleText = model.titleDiscountOfHeadView ?: ""
                dateText.setText(subtitleText)

                val percentDiscount = model.percentDiscountOfHeadView
                // This chip uses setVisibleOrInvisible rather than setVisibleIf; its text is set
                // only when the value is non-null.
                chipDiscountOfHeadView.setVisibleOrInvisible(!percentDiscount.isNullOrBlank())
                if (percentDiscount != null) {
                    chipDiscountOfHeadView.setText(percentDiscount)
                }

                // The price and marketing fields follow the same rules as bindModel; chipDiscount
                // gets no text here because it is hidden above.
                priceText.setText(model.priceWithDiscount)

                val priceWithoutDiscountText = model.priceWithoutDiscount
                priceWithoutDiscount.setVisibleIf(!priceWithoutDiscountText.isNullOrBlank())
                if (priceWithoutDiscountText != null) {
                    priceWithoutDiscount.setText(Html.fromHtml("<s>$priceWithoutDiscountText</s>"))
                }

                val marketingText = model.marketingCostText
                marketingFirstText.setVisibleIf(!marketingText.isNullOrBlank())
                if (marketingText != null) {
                    marketingFirstText.setText(marketingText)
                }
            }
        }
    }

    data class Data(
        val model: SubscriptionPaymentCardModel,
        val typeCard: TypeOfCard
    )

    enum class TypeOfCard {
        LIGHT_BLUE_CARD,
        CARD_WITH_BLUE_HEADER,
        LIGHT_PURPLE_CARD,
        CARD_WITH_PURPLE_HEADER
    }
}
