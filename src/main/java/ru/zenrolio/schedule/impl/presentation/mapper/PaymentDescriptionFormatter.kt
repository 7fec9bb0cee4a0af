/*
 * Builds the planned-payment caption from the number of whole days between today and the payment
 * date.
 */
package ru.zenrolio.schedule.impl.presentation.mapper

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import ru.zenrolio.date.core.extensions.today
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.resources.ResourcesProvider

internal class PaymentDescriptionFormatter(
    private val localizationProvider: LocalizationProvider,
    private val resourcesProvider: ResourcesProvider,
) {
    fun formatPlannedDescription(date: LocalDate): String {
        // days left from today until the planned payment date
        val days = ChronoUnit.DAYS.between(today(), date).toInt()
        // A payment due today gets a single fixed string with no count.
        return if (days == 0) {
            localizationProvider.getString(2132018143)
        } else {
            // Any other date gets a prefix string, a space and a plural quantity string. A past
            // date gives a negative count, which is passed as both the quantity and the format
            // argument.
            localizationProvider.getString(2132018069) + " " +
                    resourcesProvider.getQuantityString(2131886081, days, days)
        }
    }
}
