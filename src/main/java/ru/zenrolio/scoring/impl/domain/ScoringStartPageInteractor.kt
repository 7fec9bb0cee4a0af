package ru.zenrolio.scoring.impl.domain

class ScoringStartPageInteractor internal constructor(private val repository: ScoringRepository) {

    // пользователь пропустил скоринг: запоминаем это
    suspend fun skipScoring() = repository.saveSkipFlag()
}
