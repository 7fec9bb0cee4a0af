package ru.zenrolio.scoring.impl.domain

// TODO feature: используйте этот класс
class ScoringStartPageInteractor internal constructor(private val repository: ScoringRepository)
