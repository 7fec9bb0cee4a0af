/*
 * Converts one SchedulePaymentArg into a PaymentRow for a payment list. The grey flag and the
 * payment id choose the card and circle colours. The date string is parsed twice through separate
 * fallback chains, once for the relative description and the stored date and once for the
 * displayed day text. Strings come from the localization and resource providers, the amount from
 * PriceFormatter, and the card label from the last digits of the card number. The row also carries
 * a link callback that opens a fixed info screen through the navigation delegate.
 */
package ru.zenrolio.schedule.impl.presentation.mapper

import java.util.Locale
import ru.zenrolio.date.core.extensions.formatDate
import ru.zenrolio.date.core.extensions.parseDate
import ru.zenrolio.date.core.extensions.parseInstantToDate
import ru.zenrolio.date.core.extensions.today
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.info.api.InfoDescriptionButtonAction
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.schedule.api.SchedulePaymentArg
import ru.zenrolio.schedule.impl.R
import ru.zenrolio.ui.delegates.PaymentRow
import ru.zenrolio.ui.views.items.PaymentTextCardLayoutView.TypeOfPayment

internal class ScheduleItemToPaymentViewMapper(
    private val resourcesProvider: ResourcesProvider,
    private val localizationProvider: LocalizationProvider,
    private val paymentDescriptionFormatter: PaymentDescriptionFormatter,
    private val navigationDelegate: NavigationDelegate,
    private val priceFormatter: PriceFormatter,
) : BaseMapper<SchedulePaymentArg, Row> {

    /**
     * Locale used only by the instant fallback in dateOfPayment; formatDate below builds an equal
     * locale separately.
     */
    private val rusLocale = Locale.forLanguageTag("ru-RU")

    override fun transform(from: SchedulePaymentArg): Row {
        val isGrey = from.isGrey
        // The card type depends only on the flag: grey when isGrey is set, otherwise purple.
        val typeOfPayment = if (isGrey) TypeOfPayment.GREY_PAYMENT else TypeOfPayment.PURPLE_PAYMENT

        val id = from.id

        // Only a non-grey payment with id 1 gets a green circle. For example, id 1 not grey gives
        // GREEN, id 2 not grey gives PURPLE, and id 1 grey gives GREY.
        val typeOfPaymentForStatusSuccess = if (!isGrey && id == 1) {
            TypeOfPayment.GREEN_PAYMENT
        } else typeOfPayment
        val dateStr = from.date
        // Strings ending in ".000000" are parsed as instants; all others go through the offset
        // pattern, then the plain date as dateText does.
        val paymentPlannedDate = if (dateStr.endsWith(".000000")) {
            dateStr.parseInstantToDate()
        } else runCatching {
            // If both the offset pattern and the plain date fail, the plain-date exception
            // propagates out of transform.
            dateStr.parseDate("yyyy-MM-dd'T'HH:mm:ssZ")
        }.getOrElse { dateStr.parseDate("yyyy-MM-dd") }

        // Collects every display field for the row. The link callback ignores the string it
        // receives and always navigates to the same InfoDescription screen, whose button action is
        // BACK.
        val data = PaymentRow.Data(
            numberOfPayment = id.toString(),
            descriptionForPlannedPayment = paymentDescriptionFormatter
                .formatPlannedDescription(paymentPlannedDate),
            descriptionForPaidPayments = localizationProvider.getString(R.string.LoAX_payment_success),
            descriptionForCancelledPayments = localizationProvider.getString(2132018059),
            descriptionForFailedPayments = localizationProvider.getString(2132018061),
            valueOfPayment = from.amount.toFloat()
                .run(priceFormatter::format),
            cardByPayment = from.panCardNumber?.takeIf { it.length >= 4 }
                ?.let {
                    // Shown only when the card number has at least four characters, as the card
                    // label, a space and the last four characters; a null or shorter number yields
                    // an empty string.
                    resourcesProvider.getString(R.string.vhyo_payment_card) + " " +
                            it.takeLast(4)
                }
                .orEmpty(),
            date = paymentPlannedDate,
            // try the full pattern first, then the instant form, then a plain date
            dateOfPayment = (lazy {
                // Each lazy is read through .value right away, so the block runs as three plain
                // sequential attempts. Unlike paymentPlannedDate, the instant parse here is tried
                // whatever the suffix, and it uses rusLocale. The final plain-date parse is
                // unguarded and throws if it fails.
                try {
                    dateStr.parseDate("yyyy-MM-dd'T'HH:mm:ssZ")
                } catch (e: Exception) {
                    null
                }
            }
                .value
                ?: lazy {
                    try {
                        dateStr.parseInstantToDate(locale = rusLocale)
                    } catch (e: Exception) {
                        null
                    }
                }
                    .value
                ?: lazy { dateStr.parseDate("yyyy-MM-dd") }
                    .value)
                .run {
                    // A date in the current year is rendered as day and full month name; any other
                    // year also gets the year appended, always with Russian month names.
                    formatDate(
                        pattern = if (this@run.year == today().year) {
                            "dd MMMM"
                        } else {
                            "dd MMMM yyyy"
                        },
                        locale = Locale.forLanguageTag("ru-RU")
                    )
                },
            paymentType = typeOfPayment,
            colorCircleOfPayment = typeOfPaymentForStatusSuccess,
            onLinkClickedCallback = RowCallback<(String) -> Unit> { _ ->
                navigationDelegate.navigateTo(
                    AppScreen.InfoDescription(
                        InfoDescriptionArgs(
                            title = localizationProvider.getString(R.string.LoAX_podkluchenie_card),
                            description = localizationProvider
                                .getString(R.string.LoAX_podkluchenie_card_decrypt),
                            buttonLabel = localizationProvider
                                .getString(R.string.LoAX_get_on_main),
                            onButtonClicked = InfoDescriptionButtonAction.BACK
                        )
                    )
                )
            },
        )
        // The row id is the prefix plus the payment id, for example id 3 gives "PAYMENT_3". The
        // second positional argument is data.hashCode(), so a change in any data field changes it.
        return PaymentRow(
            id = "PAYMENT_$id",
            data.hashCode(),
            data = data,
        )
    }

    companion object
}
