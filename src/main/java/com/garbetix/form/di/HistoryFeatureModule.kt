/*
 * Registers four history-feature singletons into the Koin module it is applied to, handing the
 * shared CompositeDisposable only to the main feature definition.
 */
package com.garbetix.form.di

import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module

internal class HistoryFeatureModule(
    private val disposableContainer: CompositeDisposable,
) : (Module) -> Unit
{

    override fun invoke(module: Module)
    {

        // Koin creates singles lazily, so these registration calls can appear in any order.
        module.single(definition = HistoryFeatureDefinition(disposableContainer))

        module.single(definition = HistoryFeatureActorDefinition)

        module.single(definition = HistoryFeatureReducerDefinition)

        module.single(definition = HistoryFeaturePostProcessorDefinition)

    }

}
