/*
 * Builds a Koin module that wires the delete feature from singletons: the feature takes its actor,
 * reducer and news publisher from this same module, and the actor in turn takes a provider, a
 * tagged logger and two named schedulers. The feature is added to the caller's
 * CompositeDisposable, so disposing that container also disposes the feature.
 */
package com.garbetix.form.di

import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.delete.DeleteFeature
import com.garbetix.form.mvi.delete.DeleteProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun deleteFeatureModule(
    disposableContainer: CompositeDisposable,
): Module {
    return module {
        single {
            // Because this is a single, the feature is built and added to the container only once,
            // when it is first resolved.
            DeleteFeature(
                deleteActor = get<DeleteFeature.DeleteActor>(),
                deleteReducer = get<DeleteFeature.DeleteReducer>(),
                newsPublisher = get<DeleteFeature.DeleteNewsPublisher>(),
            ).also(disposableContainer::add)
        }

        single {
            val provider: DeleteProvider = get()
            // The actor logs through the card-details logger, tagged first as feature and then as
            // actor.
            val logger: HierarchyLogger =
                get<HierarchyLogger>(named(LoggerNames.CARD_DETAILS))
                    .withTag(LogTag.FEATURE.name)
                    .withTag(LogTag.ACTOR.name)
            val localScheduler: Scheduler = get(qualifier = named(SchedulerNames.LOCAL))
            val mainThreadScheduler: Scheduler =
                get(qualifier = named(SchedulerNames.MAIN_THREAD))
            DeleteFeature.DeleteActor(
                provider = provider,
                logger = logger,
                localScheduler = localScheduler,
                mainThreadScheduler = mainThreadScheduler,
            )
        }

        single { DeleteFeature.DeleteReducer() }

        single {
            DeleteFeature.DeleteNewsPublisher(
                exceptionParserProvider = get(),
            )
        }
    }
}
