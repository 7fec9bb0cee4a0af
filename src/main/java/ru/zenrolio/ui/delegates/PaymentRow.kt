/*
 * PaymentRow is a data class that pairs an id and a hash given by the caller with the Data that
 * PaymentDelegate copies into a payment card. Because it is a data class, equality compares id,
 * hashcode and data together.
 */
package ru.zenrolio.ui.delegates

import java.time.LocalDate
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.views.items.PaymentTextCardLayoutView

data class PaymentRow(
    override val id: Any,
    private val hashcode: Int,
    val data: Data
) : Row {

    /**
     * The caller chooses this value, and nothing here derives it from data.
     */
    override val hash: Int get() = hashcode

    /**
     * Only valueOfPayment, date and paymentType have no default. The texts default to empty
     * strings, and the callback, colour and month default to null. The LocalDate date is not
     * passed to the view by PaymentDelegate, which shows only the dateOfPayment text.
     */
    data class Data(
        val numberOfPayment: String = "",
        val descriptionForPlannedPayment: String = "",
        val descriptionForPaidPayments: String = "",
        val descriptionForCancelledPayments: String = "",
        val descriptionForFailedPayments: String = "",
        val valueOfPayment: String,
        val cardByPayment: String = "",
        val date: LocalDate,
        val dateOfPayment: String = "",
        val paymentType: PaymentTextCardLayoutView.TypeOfPayment,
        val colorCircleOfPayment: PaymentTextCardLayoutView.TypeOfPayment? = null,
        val horizontalOffset: Int = 0,
        val onLinkClickedCallback: RowCallback<*>? = null,
        val month: String? = null
    )

}
