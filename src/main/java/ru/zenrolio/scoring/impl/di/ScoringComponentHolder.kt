/*
 * Caches the first ScoringComponent built, so that every caller shares it and its singletons.
 */
package ru.zenrolio.scoring.impl.di

import ru.zenrolio.scoring.api.ScoringDeps

object ScoringComponentHolder {

    private var component: ScoringComponent? = null

    /**
     * Later calls ignore the scoringDeps they pass and return the cached component.
     */
    fun getComponent(scoringDeps: ScoringDeps): ScoringComponent =
        component ?: DaggerScoringComponent.factory().create(
            scoringDeps
        ).also { component = it }
}
