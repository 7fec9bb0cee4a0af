/*
 * Declares Koin modules that wire the app's dependency graph: Android system objects derived from
 * a Context, schedulers, storage, clipboard, strings, logging, fragments and several MVI features.
 * Most modules hand their Module receiver to a configuration object that registers the
 * definitions, while the contacts feature is spelled out here. Feature modules take a shared
 * CompositeDisposable so the features they create can be disposed together.
 */
package com.garbetix.form.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.contacts.ContactsFeature
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun featureModule(
    disposableContainer: CompositeDisposable
) = module {
    // The request relay, validators, money formatters and rate calculator are all registered there.
    FeatureModuleBlock(disposableContainer)(this)
}

fun contactsFeatureModule(
    disposableContainer: CompositeDisposable
) = module {
    // Koin singles are created lazily, so the feature joins disposableContainer only when first
    // resolved; clearing the container disposes it, yet the same instance is still returned
    // afterwards.
    single {
        ContactsFeature(
            actor = get<ContactsFeature.ContactsActor>(),
            reducer = get<ContactsFeature.ContactsReducer>(),
            newsPublisher = get<ContactsFeature.ContactsNewsPublisher>()
        ).apply {
            disposableContainer.add(this)
        }
    }

    single {
        // Work is subscribed on the LOCAL scheduler and observed on MAIN_THREAD, so both named
        // schedulers must be registered or resolution fails; each part reuses the CONTACTS logger
        // with FEATURE plus its own tag.
        ContactsFeature.ContactsActor(
            subscribeProvider = get(),
            logger = get<HierarchyLogger>(named(LoggerNames.CONTACTS))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.ACTOR.name),
            subscribeScheduler = get<Scheduler>(named(SchedulerNames.LOCAL)),
            observeScheduler = get<Scheduler>(named(SchedulerNames.MAIN_THREAD))
        )
    }

    single {
        ContactsFeature.ContactsReducer(
            logger = get<HierarchyLogger>(named(LoggerNames.CONTACTS))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.REDUCER.name),
        )
    }

    single {
        ContactsFeature.ContactsNewsPublisher(
            logger = get<HierarchyLogger>(named(LoggerNames.CONTACTS))
                .withTag(LogTag.FEATURE.name)
                .withTag(LogTag.NEWS_PUBLISHER.name)
        )
    }
}

/**
 * Each definition resolves Context from the graph, so one must be registered first; any
 * unqualified get<File>() yields the cache directory.
 */
val androidModule = module {
    single<Resources> { get<Context>().resources }
    single<AssetManager> { get<Context>().assets }
    single<ContentResolver> { get<Context>().contentResolver }
    single<File> { get<Context>().cacheDir }
}

val schedulerModule: Module = module { SchedulerModule()(this) }
val storageModule: Module = module { StorageModule()(this) }

val clipboardModule: Module = module {
    single<ClipboardTextSource> { ClipboardTextSource(get<Context>()) }
}

val stringsModule: Module = module { StringsModule()(this) }

internal fun logModule(enabled: Boolean): Module = module { LogModule(enabled)(this) }

internal fun fragmentModule(): Module = module { FragmentModuleConfig(this) }

internal fun historyFeatureModule(disposableContainer: CompositeDisposable): Module =
    module { HistoryFeatureModule(disposableContainer)(this) }
