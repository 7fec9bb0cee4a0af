/*
 * Wires the form MVI feature into a Koin module, building FormFeature from the FormArgument found
 * in the graph. Its actor, reducer and effect mapper are singletons too, each logging through the
 * FORM logger tagged FEATURE plus its own tag.
 */
package com.garbetix.form.di

import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal fun formFeatureModule(disposableContainer: CompositeDisposable): Module = module {
    // Built once, on first request; registering it in the container lets the container's owner
    // dispose the feature.
    single {
        val arg: FormArgument = get()

        FormFeature(
            arg.requestType,
            arg.params,
            arg.identifiers,
            arg.availableTypes,
            arg.startPage,
            get<HierarchyLogger>(named(LoggerNames.FORM)).withTag(LogTag.FEATURE.name),
            actorImpl = get(),
            reducerImpl = get(),
            effectToOutput = get()
        ).also {
            // Ties the feature's lifetime to the container
            disposableContainer.add(it)
        }
    }
    // getOrNull lets context and the upload and product-details providers be absent, passing null
    // instead.
    single {
        FormFeature.ActorImpl(
            formProvider = get(),
            externalUpdatesSource = get(),
            validationRule = get(),
            logger = get<HierarchyLogger>(named(LoggerNames.FORM)).withTag(LogTag.FEATURE.name)
                .withTag(LogTag.ACTOR.name),
            context = getOrNull(),
            uploadProvider = getOrNull(),
            productDetailsProvider = getOrNull(),
        )
    }
    single {
        FormFeature.ReducerImpl(
            get<HierarchyLogger>(named(LoggerNames.FORM))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.REDUCER.name)
        )
    }
    // delegateErrorEnabled is copied from FormConfig when this singleton is first built.
    single {
        FormFeature.EffectToOutput(
            logger = get<HierarchyLogger>(named(LoggerNames.FORM))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.NEWS_PUBLISHER.name),
            exceptionParserProvider = get(),
            delegateErrorEnabled = get<FormConfig>().delegateErrorEnabled
        )
    }
}
