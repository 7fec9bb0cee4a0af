package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.auth.api.NavigationStateObservable
import ru.zenrolio.auth.api.SessionInMemoryState
import ru.zenrolio.logs.core.PartialLogger

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CiceroneModule_ProvideSessionInMemoryStateFactory(
    @JvmField val module: CiceroneModule,
    @JvmField val loggerProvider: Provider<PartialLogger>,
) : Factory<NavigationStateObservable> {
    override fun get(): NavigationStateObservable {
        val logger = loggerProvider.get()
        // SessionInMemoryState is one shared object, so each get() replaces its logDebug, and the
        // most recently resolved logger is used by every caller.
        SessionInMemoryState.logDebug = { tag: String, message: String -> logger.logTagged(tag, message) }
        return SessionInMemoryState
    }
}
