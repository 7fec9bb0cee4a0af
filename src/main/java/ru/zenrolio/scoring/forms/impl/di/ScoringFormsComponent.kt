/*
 * Singleton Dagger component that joins the API module, the network module and the external
 * ScoringFormsDeps; its single entry point injects ScoringFormsFragment.
 */
package ru.zenrolio.scoring.forms.impl.di

import dagger.Component

import javax.inject.Singleton

import ru.zenrolio.scoring.forms.api.ScoringFormsDeps
import ru.zenrolio.scoring.forms.impl.presentation.view.ScoringFormsFragment

@Singleton
@Component(
    modules = [ScoringFormsApiModule::class, ScoringFormsModule::class],
    dependencies = [ScoringFormsDeps::class]
)
interface ScoringFormsComponent {

    fun inject(fragment: ScoringFormsFragment)

    @Component.Factory
    interface Factory {
        // Only ScoringFormsApiModule is passed in because its provider is an instance method,
        // while ScoringFormsModule's providers live in its companion.
        fun create(module: ScoringFormsApiModule, deps: ScoringFormsDeps): ScoringFormsComponent
    }
}
