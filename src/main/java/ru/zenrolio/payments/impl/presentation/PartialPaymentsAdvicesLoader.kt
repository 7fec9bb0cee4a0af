package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.payments.impl.model.business.AdvicesModel

/**
 * Class for loading advices data for partial payments flow.
 * @param [viewModel] is for the interactor that loads advices data.
 */
internal class PartialPaymentsAdvicesLoader(private val viewModel: PaymentsViewModel) {

    /**
     * Operator for executing class.
     */
    suspend operator fun invoke(): Result<AdvicesModel> = runCatching {
        // Any exception from the repository comes back as a failed Result instead of propagating.
        viewModel.interactor.paymentsRepository.getAdvices()
    }
}
