/*
 * Registers the card details feature in Koin. The actor and reducer are singletons, each with the
 * card-details logger tagged by feature and role, and the feature is built from them. The feature
 * joins the caller's CompositeDisposable, so disposing that container disposes the feature.
 */
package com.garbetix.form.di

import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.view.CardDetailsProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun cardDetailsFeatureModule(disposableContainer: CompositeDisposable): Module = module {

    // Built lazily on first request, so it joins the container only if something resolves it.
    single(createdAtStart = false) {
        CardDetailsFeature(
            actor = get(),
            reducer = get()
        ).apply {
            disposableContainer.add(this)
        }
    }

    // The named schedulers and logger must be defined in a loaded module, or resolution fails when
    // the actor is created.
    single<CardDetailsFeature.CardDetailsActor> {
        CardDetailsFeature.CardDetailsActor(
            cardDetailsProvider = get<CardDetailsProvider>(),
            logger = get<HierarchyLogger>(named(LoggerNames.CARD_DETAILS))
                .withTag(LogTag.FEATURE.name).withTag(LogTag.ACTOR.name),
            remoteScheduler = get<Scheduler>(named(SchedulerNames.REMOTE)),
            mainScheduler = get<Scheduler>(named(SchedulerNames.MAIN_THREAD))
        )
    }
    single<CardDetailsFeature.CardDetailsReducer> {
        CardDetailsFeature.CardDetailsReducer(
            logger = get<HierarchyLogger>(named(LoggerNames.CARD_DETAILS))
                .withTag(LogTag.FEATURE.name).withTag(LogTag.REDUCER.name)
        )
    }
}
