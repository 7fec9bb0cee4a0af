/*
 * Serves as an index callback: if the model's subscription chip action is BOTTOMSHEET_SHOW and a
 * bottom sheet payload exists, it sends a metric and opens the subscription sheet built from that
 * payload. Then it stores the index on the view model and reloads data with the captured payment
 * details. Every value except the index is fixed at construction.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.scan.api.ScheduleListModel
import ru.zenrolio.subscriptions.api.AdvantageSubscription
import ru.zenrolio.subscriptions.api.SubscriptionBottomSheetArgs
import ru.zenrolio.subscriptions.api.model.TypeActionChip

/**
 * Implements (Int) -> Unit so an instance can be passed wherever a plain index callback is
 * expected.
 */
internal class UpdateLoadDataCallback(
    private val model: ScheduleListModel,
    private val viewModel: ScheduleViewModel,
    private val isSubscriptionEnabled: Boolean,
    private val tsp: String,
    private val bankRecipient: String,
    private val iconBankUrl: String,
    private val purpose: String,
    private val iconUrlSbp: String,
    private val scheduleGroups: List<ScheduleListModel>,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Inside this block sendMetric, localizationProvider, navigationDelegate and selectedIndex
        // resolve against viewModel.
        with(viewModel) {
            // Open the subscription bottom sheet only when the chip action asks for it
            model.subscriptionModel
                ?.bottomsheet
                ?.takeIf { model.subscriptionModel?.partsButton?.action == TypeActionChip.BOTTOMSHEET_SHOW }
                ?.let { bottomSheet ->
                    sendMetric(model.subscriptionModel?.isRenewable, model.id)
                    // Calling toString on a nullable id gives the text "null" when the id is
                    // absent, so the args always get a non-null string.
                    val id = model.subscriptionModel?.id.toString()

                    // Exactly two advantages are shown, each pairing payload text with a fixed
                    // drawable.
                    val args = SubscriptionBottomSheetArgs(
                        title = localizationProvider.getString(R.string.subscription_price_header),
                        titleEnd = localizationProvider.getString(R.string.subscription_price_tail),
                        description = bottomSheet.descriptionBlock.description,
                        listAdvantages = listOf(
                            AdvantageSubscription(
                                title = bottomSheet.firstAdvantages.title,
                                description = bottomSheet.firstAdvantages.description,
                                iconResource = R.drawable.sim_card
                            ),
                            AdvantageSubscription(
                                title = bottomSheet.secondAdvantages.title,
                                description = bottomSheet.secondAdvantages.description,
                                iconResource = R.drawable.money
                            )
                        ),
                        titleButton = bottomSheet.buttonBottomsheet.text,
                        subscriptionId = id
                    )

                    navigationDelegate.openBottomSheet(AppScreen.SubscriptionBottomSheet(args))

                }

            // Runs whether or not the sheet was opened, so selection and reload happen on every
            // call.
            selectedIndex = index
            // Passes the index just stored, with the constructor values unchanged.
            viewModel.updateLoadData(
                selectedIndex = index,
                isSubscription = isSubscriptionEnabled,
                recipientNameTsp = tsp,
                bankName = bankRecipient,
                iconBank = iconBankUrl,
                purpose = purpose,
                iconSbp = iconUrlSbp,
                allPayment = scheduleGroups,
            )
        }
    }
}
