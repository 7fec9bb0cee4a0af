package com.garbetix.form.di

import com.garbetix.form.mvi.form.history.HistoryFeature
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is a class rather than an object because it holds the container, and every feature it
 * builds goes into that same container.
 */
internal class HistoryFeatureDefinition(private val disposableContainer: CompositeDisposable) :
    (Scope, ParametersHolder) -> HistoryFeature {
    override fun invoke(scope: Scope, args: ParametersHolder): HistoryFeature =
        HistoryFeature(scope.get(), scope.get(), scope.get())
            .apply {
                // The feature is tracked by the shared container so it is disposed with it
                disposableContainer.add(this)
            }
}
