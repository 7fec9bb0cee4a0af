package ru.zenrolio.scoring.impl.domain

// TODO feature: используйте этот класс
class CheckScoringCodeInteractor internal constructor(private val repository: ScoringRepository)
