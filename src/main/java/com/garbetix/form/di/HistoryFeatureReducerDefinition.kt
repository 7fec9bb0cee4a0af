/*
 * Supplies the history Reducer, whose only dependency is the logger qualified as HISTORY.
 */
package com.garbetix.form.di

import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.form.history.HistoryFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HistoryFeatureReducerDefinition : (Scope, ParametersHolder) -> HistoryFeature.Reducer {
    /**
     * withTag is chained with FEATURE then REDUCER, the same first tag the Actor definition uses,
     * so only the second tag differs between the two.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): HistoryFeature.Reducer =
        HistoryFeature.Reducer(
            scope.get<HierarchyLogger>(qualifier = named(LoggerNames.HISTORY))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.REDUCER.name)
        )
}
