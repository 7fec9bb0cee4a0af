/*
 * Supplies a HistoryFeature.PostProcessor built with no dependencies; both the scope and the
 * parameters holder are ignored.
 */
package com.garbetix.form.di

import com.garbetix.form.mvi.form.history.HistoryFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryFeaturePostProcessorDefinition :
    (Scope, ParametersHolder) -> HistoryFeature.PostProcessor {
    override fun invoke(scope: Scope, args: ParametersHolder): HistoryFeature.PostProcessor =
        HistoryFeature.PostProcessor()
}
