package com.garbetix.form.di

import com.garbetix.form.mvi.contacts.ContactsFeature
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module
import org.koin.dsl.module

fun contactsFeatureModule(disposableContainer: CompositeDisposable): Module = module {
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
}
