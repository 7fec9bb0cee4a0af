package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.payments.impl.R
import ru.zenrolio.payments.impl.model.business.AdvicesModel
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.PaymentHowToPayRow
import ru.zenrolio.ui.views.items.PaymentsHowToPayView

/**
 * Class to update row with info about payments.
 * @param [viewModel] is for resources provider, adding info by variant: mobile/desktop/shop.
 * @param [tipsData] is for assigning to [PaymentsViewModel.advices].
 * @param [items] is list of tips by variant.
 * @param [rows] is for configure row with info.
 * @param [advices] is for the title of the info header.
 */
internal class PartialPaymentsInfoRowsAction(
    private val viewModel: PaymentsViewModel,
    private val tipsData: AdvicesModel,
    private val items: MutableList<PaymentsHowToPayView.Data>,
    private val rows: MutableList<Row>,
    private val advices: AdvicesModel
) {

    /**
     * Operator for executing class.
     */
    suspend operator fun invoke() {
        // Stored before the tip rows are built; these calls receive null instead of advices.
        viewModel.advices = tipsData
        viewModel.createTipsShop(items, null)
        viewModel.createTipsDesktop(items, null)
        viewModel.createTipsMobile(items, null)
        // A missing tips block or title gives an empty header, not a skipped row.
        rows.add(
            DescriptionRow.Data(
                text = advices.tips?.title.orEmpty(),
                startMargin = R.dimen.spacing_default_layout
            ).toRow("info_header")
        )
        // Both margins use spacing_small, converted to pixels here rather than passed as a
        // resource id.
        val marginTop = viewModel.resourcesProvider.getDimensionPixelSize(R.dimen.spacing_small)
        val marginBottom = viewModel.resourcesProvider.getDimensionPixelSize(R.dimen.spacing_small)
        // Added after the header; LimitDescriptionFilter finds this row by its limit_description
        // id.
        rows.add(
            PaymentHowToPayRow.Data(
                items = items,
                isPaymentScreen = true,
                marginTopInPx = marginTop,
                marginBottomInPx = marginBottom
            ).createRow("limit_description")
        )
    }
}
