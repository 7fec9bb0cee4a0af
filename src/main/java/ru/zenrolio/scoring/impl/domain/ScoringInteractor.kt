/*
 * Delegates the scoring method choice, the login link request and the advantages list to
 * ScoringRepository without changing any result.
 */
package ru.zenrolio.scoring.impl.domain

import ru.zenrolio.scoring.impl.data.repository.model.ScoringAdvantagesModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringLoginGovServiceModel

class ScoringInteractor internal constructor(private val repository: ScoringRepository) {

    // запоминаем выбранный способ скоринга ("esia" или "self")
    suspend fun staticOption(option: String) = repository.saveScoringMethod(option)

    /**
     * The backUrl goes to the repository exactly as given; this class adds no validation.
     */
    suspend fun getLoginGovLink(backUrl: String): ScoringLoginGovServiceModel =
        repository.getLoginGovService(backUrl)

    suspend fun getListAdvantages(): List<ScoringAdvantagesModel> = repository.getScoringAdvantages()
}
