/*
 * Builds a Koin module for field features in which every definition is a factory, so each
 * resolution gives a new instance. Callers must pass a FieldPreview as a parameter when resolving
 * the feature, and each feature gets its own new actor, reducer and news publisher. Every feature
 * created is added to the caller's CompositeDisposable.
 */
package com.garbetix.form.di

import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.mvi.field.FieldFeature
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun fieldFeatureModule(
    disposableContainer: CompositeDisposable,
): Module {
    return module {
        factory { (preview: FieldPreview) ->
            FieldFeature(
                preview = preview,
                clipboardWatcher = get<ClipboardTextSource>(),
                actor = get(),
                reducer = get(),
                newsPublisher = get(),
            ).also(disposableContainer::add)
        }

        factory {
            val logger: HierarchyLogger = get<HierarchyLogger>(named(LoggerNames.FIELD))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.ACTOR.name)
            FieldFeature.FieldActor(logger = logger)
        }

        factory {
            // This uses the same field logger as the actor, but the second tag is reducer instead
            // of actor.
            val logger: HierarchyLogger = get<HierarchyLogger>(named(LoggerNames.FIELD))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.REDUCER.name)
            FieldFeature.FieldReducer(logger = logger)
        }

        factory { FieldFeature.FieldNewsPublisher() }
    }
}
