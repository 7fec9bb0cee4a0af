/*
 * Supplies a HostInteractor backed by the developer data store, which is reached through the
 * injected Context.
 */
package ru.zenrolio.di.module

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory

import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.datastore.extensions.developerDataStore
import ru.zenrolio.domain.HostInteractor
import ru.zenrolio.domain.HostInteractorImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideHostInteractorFactory(
  val module: NetworkModule,
  contextProvider: dagger.internal.Provider<Context>
) : Factory<HostInteractor> {
  val contextProvider: Provider<Context> = contextProvider

  override fun `get`(): HostInteractor {
    // developerDataStore is read as an extension property on Context. A new HostInteractorImpl is
    // wrapped around it on each get call, because this factory caches nothing.
    return HostInteractorImpl(contextProvider.get().developerDataStore)
  }
}
