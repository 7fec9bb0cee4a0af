/*
 * Keeps one lazily built ScoringFormsComponent while this object lives; once it exists, deps given
 * on later calls are ignored.
 */
package ru.zenrolio.scoring.forms.impl.di

import ru.zenrolio.scoring.forms.api.ScoringFormsDeps

object ScoringFormsComponentHolder {
    private var component: ScoringFormsComponent? = null

    fun obtain(deps: ScoringFormsDeps): ScoringFormsComponent {
        component = component ?: DaggerScoringFormsComponent.factory().create(ScoringFormsApiModule(), deps)

        return component!!
    }
}
