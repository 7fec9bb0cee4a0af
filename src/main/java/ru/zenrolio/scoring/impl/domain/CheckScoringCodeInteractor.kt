/*
 * Forwards the code check and the completeness check of the digital info straight to
 * ScoringRepository.
 */
package ru.zenrolio.scoring.impl.domain

class CheckScoringCodeInteractor internal constructor(private val repository: ScoringRepository) {

    suspend fun checkCode(code: String) = repository.checkScoringCode(code)

    suspend fun checkDigitalInfo() = repository.checkDigitalInfo()
}
