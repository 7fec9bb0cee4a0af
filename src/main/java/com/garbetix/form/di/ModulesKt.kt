package com.garbetix.form.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.garbetix.form.ClipboardTextSource
import com.garbetix.form.FieldMapper
import com.garbetix.form.FieldValidator
import com.garbetix.form.FormRequest
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.Requester
import com.garbetix.form.SpanFactory
import com.garbetix.form.TextStyler
import com.garbetix.form.model.FieldCurrencyRateCalculator
import com.garbetix.form.model.Form
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.providers.FormProvider
import com.garbetix.form.validation.ValidationMessageProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The caller owns disposableContainer and decides when everything added here is disposed.
 */
fun featureModule(
    disposableContainer: CompositeDisposable
) = module {
    single {
        val storage = get<FormProvider>()
        // Single.timer(0) defers each storage call until subscription, and RxJava runs it on the
        // computation scheduler rather than the subscriber's thread.
        Requester<String, FormRequest, Form> { request ->
            Single.timer(0, TimeUnit.MILLISECONDS)
                .flatMap {
                    // Disposing the subscription cancels the coroutine running the suspend storage
                    // call.
                    rxSingle {
                        storage.apply(
                            request.formId,
                            request.kind.type,
                            request.values,
                            request.extras,
                            request.reference,
                            request.timestamp,
                            emptyList()
                        )
                    }
                }
        }.also { disposableContainer.add(it) }
    }
    FeatureModuleBlock(disposableContainer)(this)

    single { ValidationMessageProvider(get<Resources>()) }

    single {
        FieldValidator(
            get<ValidationMessageProvider>(),
            get<Resources>().getString(2132017651)
        )
    }

    single { FieldMapper() }

    single { SpanFactory() }

    single { FieldCurrencyRateCalculator() }

    single {
        TextStyler(
            get<Resources>(),
            ResourcesCompat.getFont(androidContext(), 2131296268),
            get<SpanFactory>()
        )
    }
}

fun contactsFeatureModule(
    disposableContainer: CompositeDisposable
) = module {
    // One shared instance, created on first request.
    single {
        ContactsFeature(
            actor = get<ContactsFeature.ContactsActor>(),
            reducer = get<ContactsFeature.ContactsReducer>(),
            newsPublisher = get<ContactsFeature.ContactsNewsPublisher>()
        ).apply {
            // The caller's container owns disposal, so clearing it disposes this feature.
            disposableContainer.add(this)
        }
    }

    single {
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
 * Every definition here resolves Context from the Koin graph, so a Context must be registered
 * before any of these are requested.
 */
val androidModule = module {
    single<Resources> { get<Context>().resources }
    single<AssetManager> { get<Context>().assets }
    single<ContentResolver> { get<Context>().contentResolver }
    // Any unqualified request for File gets the cache directory.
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
