/*
 * Builds the list rows for a payment tips screen and publishes them through rowsCreator. init()
 * reads the title, selected option and step lists from args, which must be set beforehand, and
 * emits a header row, one row of three payment-method cards and numbered step rows. Tapping a card
 * rebuilds the rows with that method's step list and selection and passes them to setRows, which
 * replaces the current screen data.
 */
package ru.zenrolio.info.impl.presentation.infoTips

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.info.api.infoTips.InfoTipsArgs
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.ListItemNumberedRow
import ru.zenrolio.ui.delegates.PaymentHowToPayRow
import ru.zenrolio.ui.views.items.PaymentsHowToPayView
import ru.zenrolio.localization.R as LocalizationR
import ru.zenrolio.ui.R as PlaitR

internal class InfoTipsViewModel(
    private val localizationProvider: LocalizationProvider,
    val navigationDelegate: NavigationDelegate
) : ViewModel() {
    /**
     * Must be set before init(); while it is null, init() publishes screen data with an empty row
     * list, and the card callbacks find no step lists.
     */
    var args: InfoTipsArgs? = null
    /**
     * Holds the current screen data; setRows replaces it only when getValue() returns a non-null
     * value, which init() provides.
     */
    val rowsCreator = LiveDataCreator<InfoTipsScreenData>(MutableLiveData())

    /**
     * Shows the steps of the option the screen was opened with.
     */
    fun init() {
        rowsCreator.setValue(InfoTipsScreenData(buildRows(args?.stepsDescription, args?.options)))
    }

    private fun buildRows(
        list: List<String>?,
        options: PaymentsHowToPayView.PaymentOptions?
    ): List<Row> {
        // Both the step list and the selected option are required; if either is null, no rows are
        // built at all, not even the header or the cards.
        return if (options != null && list != null) {
            buildList {
                add(
                    DescriptionRow.Data(
                        args?.title ?: "",
                        startMargin = PlaitR.dimen.main_margin
                    ).toRow("info_header_id")
                )
                // Cards for all three methods are built on every call, and only the one equal to
                // options is marked selected; for example, options == DESKTOP selects just the
                // second card.
                val qrData = PaymentsHowToPayView.Data(
                    title = localizationProvider.getString(LocalizationR.string.info_tips_qr_type_header),
                    footerCard = localizationProvider.getString(LocalizationR.string.info_tips_qr_type_footer),
                    PlaitR.drawable.ic_qr_type,
                    options == PaymentsHowToPayView.PaymentOptions.QR,
                    RowCallback {
                        // Tapping the QR card shows the listShop steps with QR selected, and the
                        // whole row list is rebuilt from scratch.
                        setRows(this@InfoTipsViewModel, buildRows(args?.listShop, PaymentsHowToPayView.PaymentOptions.QR))
                    },
                    true
                )

                val desktopData = PaymentsHowToPayView.Data(
                    title = localizationProvider.getString(LocalizationR.string.info_tips_desktop_type_header),
                    footerCard = localizationProvider.getString(LocalizationR.string.info_tips_desktop_type_footer),
                    PlaitR.drawable.ic_desktop_type,
                    options == PaymentsHowToPayView.PaymentOptions.DESKTOP,
                    RowCallback {
                        // Tapping the desktop card shows the listDesktop steps with DESKTOP
                        // selected.
                        setRows(this@InfoTipsViewModel, buildRows(args?.listDesktop, PaymentsHowToPayView.PaymentOptions.DESKTOP))
                    },
                    true
                )

                val mobileData = PaymentsHowToPayView.Data(
                    title = localizationProvider.getString(LocalizationR.string.info_tips_mobile_type_header),
                    footerCard = localizationProvider.getString(LocalizationR.string.info_tips_mobile_type_footer),
                    icon = PlaitR.drawable.ic_sbp_type,
                    itemSelected = options == PaymentsHowToPayView.PaymentOptions.MOBILE,
                    RowCallback {
                        // Tapping the mobile card shows the listMobile steps with MOBILE selected.
                        setRows(this@InfoTipsViewModel, buildRows(args?.listMobile, PaymentsHowToPayView.PaymentOptions.MOBILE))
                    },
                    true
                )
                // The three cards are grouped into one row in the order QR, desktop, mobile, under
                // a fixed id.
                add(PaymentHowToPayRow.Data(items = listOf(qrData, desktopData, mobileData), isPaymentScreen = true)
                    .createRow("info_tips_description_id"))
                // Steps are numbered from 1: index 0 becomes number "1" with row id
                // "info_tips_step_1".
                list.forEachIndexed { index, s ->
                    add(ListItemNumberedRow.Data(
                        number = "${index + 1}",
                        text = s,
                        needLine = args?.stepsDescription?.run { index != size - 1 } ?: true,
                        marginStartId = PlaitR.dimen.main_margin
                    ).toRow("info_tips_step_${index + 1}"))
                }
            }
        } else emptyList()
    }

    /**
     * Replaces the rows of the view model passed in, not necessarily this one, and does nothing
     * while getValue() returns null.
     */
    fun setRows(viewModel: InfoTipsViewModel, value: List<Row>)  = viewModel.rowsCreator.run {
        getValue()?.let { setValue(InfoTipsScreenData(value)) }
    }

    companion object
}
