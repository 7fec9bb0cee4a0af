/*
 * Handles a pay press: it loads the social engineering flags, then either opens the social
 * engineering sheet or pays the first part.
 */
package ru.zenrolio.schedule.impl.presentation.view

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.network.core.ErrorModelNotFound
import ru.zenrolio.schedule.api.ScheduleVariantArg

internal class ButtonPayClickedLoad(
    private val model: ScheduleViewModel,
    private val scheduleItem: ScheduleVariantArg,
) {

    suspend operator fun invoke() {
        // Without schedule args or a payment id nothing happens, not even the flag request.
        val args = model.scheduleArgs ?: return
        val paymentId = args.paymentId ?: return
        val flagDeferred = runCatching { model.interactor.scheduleRepository.getSocialEngineering() }
        if (flagDeferred.isSuccess) {
            val flag = flagDeferred.getOrThrow()
            // Only the first flag counts, and an isActive of null is treated as inactive.
            if (flag.flags.isNotEmpty() && flag.flags.first().isActive == true) {
                withContext(model.dispatchers.ioDispatcher) {
                    ButtonPayClickedSocialEngineering(model, scheduleItem, paymentId).invoke()
                }
            } else {
                model.payFirstPart(scheduleItem)
            }
        }
        flagDeferred.openPinCodeOnUnauthorized(model.navigationDelegate)
        // A success leaves no exception, so this branch never pays a second time; any other
        // failure ends with no payment.
        if (flagDeferred.exceptionOrNull() is ErrorModelNotFound) {
            model.payFirstPart(scheduleItem)
        }
    }
}
