/*
 * Builds the history Actor from one dependency resolved by type, the HISTORY logger tagged FEATURE
 * then ACTOR, and two named schedulers.
 */
package com.garbetix.form.di

import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.form.history.HistoryFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HistoryFeatureActorDefinition : (Scope, ParametersHolder) -> HistoryFeature.Actor {
    /**
     * Each scheduler is picked by its qualifier name, and because arguments are positional, LOCAL
     * must stay before MAIN_THREAD to match the constructor.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): HistoryFeature.Actor =
        HistoryFeature.Actor(
            scope.get(),
            scope.get<HierarchyLogger>(qualifier = named(LoggerNames.HISTORY))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.ACTOR.name),
            scope.get(qualifier = named(SchedulerNames.LOCAL)),
            scope.get(qualifier = named(SchedulerNames.MAIN_THREAD)),
        )
}
