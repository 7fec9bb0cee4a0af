/*
 * Builds a Koin module that registers the scan feature and its actor, reducer and news publisher
 * as singletons, each created when first requested.
 */
package com.garbetix.form.di

import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.scan.ScanFeature
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal fun scanFeatureModule(
    disposableContainer: CompositeDisposable,
) = module {
    single {
        // Adding the feature to the caller's CompositeDisposable means disposing that container
        // also disposes the feature.
        ScanFeature(
            get<ScanFeature.ActorImpl>(),
            get<ScanFeature.ScanReducer>(),
            get<ScanFeature.ScanNewsPublisher>(),
        ).also { feature ->
            disposableContainer.add(feature)
        }
    }
    single {
        // The actor gets the document-scan logger tagged with FEATURE and then ACTOR, plus the
        // main-thread scheduler looked up by its qualifier.
        ScanFeature.ActorImpl(
            documentScanProvider = get(),
            logger = get<HierarchyLogger>(named(LoggerNames.DOCUMENT_SCAN)).withTag(LogTag.FEATURE.name).withTag(LogTag.ACTOR.name),
            mainThreadScheduler = get(named(SchedulerNames.MAIN_THREAD)),
        )
    }
    single { ScanFeature.ScanReducer() }
    single {
        ScanFeature.ScanNewsPublisher(
            exceptionParserProvider = get(),
        )
    }
}
