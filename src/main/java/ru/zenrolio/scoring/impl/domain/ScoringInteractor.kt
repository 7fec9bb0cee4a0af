package ru.zenrolio.scoring.impl.domain

// TODO feature: используйте этот класс
class ScoringInteractor internal constructor(private val repository: ScoringRepository)
