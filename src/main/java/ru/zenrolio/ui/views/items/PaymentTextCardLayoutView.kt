/*
 * A payment card that inflates its own layout, and through setData shows the payment number, card,
 * date, amount split into whole and fraction parts, and an optional month. The colours and status
 * text come from one of two paths. When colorCircleOfPayment is set,
 * setScheduleOnlyForPlannedPayments styles by it and hides the description unless it is green.
 * Otherwise setScheduleWithFullStoryPayments styles by typePayment and fills the description as
 * HTML whose link taps reach onLinkClickedCallback.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ru.zenrolio.text.core.extensions.substringBeforeComma
import ru.zenrolio.text.core.extensions.substringFromComma
import ru.zenrolio.ui.R as RPlait
import ru.zenrolio.ui.databinding.ViewTextPaymentLayoutBinding
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.extensions.setTextAsHtml
import ru.zenrolio.ui.extensions.setVisibleIf

/** Карточка платежа: номер, карта, дата, сумма и описание статуса платежа*/
class PaymentTextCardLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this inflation
     * must come before binding below, or bind would look for children that don't exist yet.
     */
    init {
        View.inflate(context, RPlait.layout.view_text_payment_layout, this)
    }

    val binding = ViewTextPaymentLayoutBinding.bind(this)

    /**
     * This is read at tap time, so it can be set after setData; while it is null, link taps do
     * nothing.
     */
    var onLinkClickedCallback: ((String) -> Unit)? = null

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Links are drawn red, and the handler's second argument is dropped.
     */
    private fun setHrefText(text: String) = with(binding) {
        textDescriptionAboutPayment.setHtmlWithLinks(
            html = text,
            linkColor = RPlait.color.text_red
        ) { linkFromPayment, _ ->
            onLinkClickedCallback?.invoke(linkFromPayment)
        }
    }

    /**
     * Only GREEN shows the description, and it shows it as HTML without link handling. RED and
     * GREY fall into else and get the grey style.
     */
    private fun setScheduleOnlyForPlannedPayments(data: Data): Unit = with(binding) {
        when (data.colorCircleOfPayment) {
            TypeOfPayment.GREEN_PAYMENT -> {
                applyGreenStyle()
                textDescriptionAboutPayment.apply {
                    isVisible = true
                    setTextAsHtml(data.descriptionForPlannedPayment)
                }
            }
            TypeOfPayment.BLUE_PAYMENT -> {
                // Every branch sets the description's visibility itself, so state left by an
                // earlier setData call is overwritten.
                textDescriptionAboutPayment.isGone = true
                icon.background = loadDrawable(RPlait.drawable.ic_circle_blue)
                TextViewCompat.setTextAppearance(numberOfStage, RPlait.style.Font_Title4_Blue)
                TextViewCompat.setTextAppearance(textDescriptionAboutPayment, RPlait.style.Font_Label2_Blue)
                TextViewCompat.setTextAppearance(valueForPaymentInt, RPlait.style.Font_Body3_Black)
                TextViewCompat.setTextAppearance(valueForPaymentFraction, RPlait.style.Font_Body3_Black)
            }
            TypeOfPayment.PURPLE_PAYMENT -> {
                textDescriptionAboutPayment.isGone = true
                icon.background = loadDrawable(RPlait.drawable.ic_circle_purple)
                TextViewCompat.setTextAppearance(numberOfStage, RPlait.style.Font_Title4_Purple)
                TextViewCompat.setTextAppearance(textDescriptionAboutPayment, RPlait.style.Font_Label2)
                TextViewCompat.setTextAppearance(valueForPaymentInt, RPlait.style.Font_Body3_Black)
                TextViewCompat.setTextAppearance(valueForPaymentFraction, RPlait.style.Font_Body3_Black)
            }
            else -> {
                applyGreyStyle()
                textDescriptionAboutPayment.isGone = true
            }
        }
    }

    /**
     * Covers every enum value and picks the text by status: GREEN uses the paid text, RED the
     * failed text, BLUE and PURPLE the planned text, and GREY the cancelled text. It sets the
     * description's text but not its visibility, so the view keeps whatever visibility it last
     * had.
     */
    private fun setScheduleWithFullStoryPayments(data: Data) = with(binding) {
        when (data.typePayment) {
            TypeOfPayment.GREEN_PAYMENT -> {
                applyGreenStyle()
                setHrefText(data.descriptionForPaidPayments)
            }

            TypeOfPayment.RED_PAYMENT -> {
                icon.background =
                    loadDrawable(RPlait.drawable.ic_circle_red)
                TextViewCompat.setTextAppearance(numberOfStage, RPlait.style.Font_Title4_Red)
                TextViewCompat.setTextAppearance(textDescriptionAboutPayment, RPlait.style.Font_Label2)
                TextViewCompat.setTextAppearance(valueForPaymentInt, RPlait.style.Font_Small1_Red)
                TextViewCompat.setTextAppearance(valueForPaymentFraction, RPlait.style.Font_Small1_Red)
                setHrefText(data.descriptionForFailedPayments)
            }

            TypeOfPayment.BLUE_PAYMENT -> {
                icon.background = loadDrawable(RPlait.drawable.ic_circle_blue)
                TextViewCompat.setTextAppearance(numberOfStage, RPlait.style.Font_Title4_Blue)
                TextViewCompat.setTextAppearance(textDescriptionAboutPayment, RPlait.style.Font_Label2_Blue)
                TextViewCompat.setTextAppearance(valueForPaymentInt, RPlait.style.Font_Body3_Black)
                TextViewCompat.setTextAppearance(valueForPaymentFraction, RPlait.style.Font_Body3_Black)
                setHrefText(data.descriptionForPlannedPayment)
            }

            TypeOfPayment.PURPLE_PAYMENT -> {
                icon.background = loadDrawable(RPlait.drawable.ic_circle_purple)
                TextViewCompat.setTextAppearance(numberOfStage, RPlait.style.Font_Title4_Purple)
                TextViewCompat.setTextAppearance(textDescriptionAboutPayment, RPlait.style.Font_Label2)
                TextViewCompat.setTextAppearance(valueForPaymentInt, RPlait.style.Font_Body3_Purple)
                TextViewCompat.setTextAppearance(valueForPaymentFraction, RPlait.style.Font_Body3_Purple)
                setHrefText(data.descriptionForPlannedPayment)
            }

            TypeOfPayment.GREY_PAYMENT -> {
                applyGreyStyle()
                setHrefText(data.descriptionForCancelledPayments)
            }
        }
    }

    fun loadDrawable(resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }

    /**
     * Changes only the icon background and text appearances, leaving texts and visibility as they
     * are.
     */
    fun applyGreenStyle() = with(binding) {
        icon.background = loadDrawable(RPlait.drawable.ic_circle_green)
        TextViewCompat.setTextAppearance(numberOfStage, RPlait.style.Font_Title4_Green)
        TextViewCompat.setTextAppearance(textDescriptionAboutPayment, RPlait.style.Font_Body4_A_Black)
        TextViewCompat.setTextAppearance(valueForPaymentInt, RPlait.style.Font_Body3_Black)
        TextViewCompat.setTextAppearance(valueForPaymentFraction, RPlait.style.Font_Body3_Black)
    }

    fun applyGreyStyle() = with(binding) {
        icon.background = loadDrawable(RPlait.drawable.ic_circle_disabled)
        TextViewCompat.setTextAppearance(numberOfStage, RPlait.style.Font_Title4_Grey)
        TextViewCompat.setTextAppearance(textDescriptionAboutPayment, RPlait.style.Font_Label2)
        TextViewCompat.setTextAppearance(valueForPaymentInt, RPlait.style.Font_Body3_G_Black)
        TextViewCompat.setTextAppearance(valueForPaymentFraction, RPlait.style.Font_Body3_G_Black)
    }

    /**
     * Can be called again to rebind, since every styling branch resets the icon and all four text
     * appearances.
     */
    fun setData(data: Data): Unit = with(binding) {
        numberOfStage.text = data.numberOfPayment

        dataOfCard.apply {
            // The card row is shown only for a non-empty string, but its text is assigned either
            // way.
            setVisibleIf(data.cardByPayment.isEmpty().not())
            text = data.cardByPayment
        }
        secondText.text = data.dateOfPayment

        /**Если в data пришёл цвет кружка платежа, задаём статус плановых платежей по нему,
         *иначе задаём статус по типу платежа TypeOfPayment*/
        if (data.colorCircleOfPayment == null) {
            // A non-null colour wins. For example, typePayment RED with colorCircleOfPayment BLUE
            // gets the blue style and a hidden description.
            setScheduleWithFullStoryPayments(data)
        } else {
            setScheduleOnlyForPlannedPayments(data)
        }

        /** Разделяем значение платежа по запятой на целую и дробную части*/
        valueForPaymentInt.text = data.valueOfPayment.substringBeforeComma()
        valueForPaymentFraction.text = data.valueOfPayment.substringFromComma()

        textMonth.apply {
            // проверка на пустоту, если строка пустая, поле скрывается
            setVisibleIf(data.month.isNullOrEmpty().not())
            // Text is assigned only for a non-null month, so a null month leaves the old text in
            // place, with the view hidden.
            data.month?.let { text = it }
        }
    }

    /**
     * The four description strings are HTML chosen by status, and a non-null colorCircleOfPayment
     * switches styling away from typePayment.
     */
    data class Data(
        val numberOfPayment: String,
        val descriptionForPlannedPayment: String,
        val descriptionForPaidPayments: String,
        val descriptionForCancelledPayments: String,
        val descriptionForFailedPayments: String,
        val valueOfPayment: String,
        val cardByPayment: String,
        val dateOfPayment: String,
        val typePayment: TypeOfPayment,
        val colorCircleOfPayment: TypeOfPayment? = null,
        val month: String? = null
    )

    /**
     * Used both as the status in typePayment and as the circle colour in colorCircleOfPayment.
     */
    enum class TypeOfPayment {
        GREEN_PAYMENT,
        BLUE_PAYMENT,
        RED_PAYMENT,
        GREY_PAYMENT,
        PURPLE_PAYMENT
    }
}
