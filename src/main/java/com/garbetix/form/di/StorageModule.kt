/*
 * Exposes contact device storage through the SubscribeOnProvider type, running it on the LOCAL
 * scheduler.
 */
package com.garbetix.form.di

import com.garbetix.form.SubscribeOnProvider
import com.garbetix.form.storages.contacts.ContactDeviceStorage
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal class StorageModule : (Module) -> Unit {

    override fun invoke(module: Module) {

        // Lookups must use SubscribeOnProvider, since the concrete type is not registered.
        module.single<SubscribeOnProvider> {
            ContactDeviceStorage(get(), get(named(SchedulerNames.LOCAL)))
        }

    }

}
