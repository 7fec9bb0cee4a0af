package ru.zenrolio.scoring.impl.domain

// TODO feature: используйте этот класс
class MobileIdInteractor internal constructor(private val repository: ScoringRepository)
