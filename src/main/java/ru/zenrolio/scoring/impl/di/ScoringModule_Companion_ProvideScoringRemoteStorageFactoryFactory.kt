/*
 * Dagger factory that wraps the injected BaseUrl in a new ScoringRemoteStorageFactory on each
 * get(); the base URL it carries later decides whether the remote storage is the mock.
 */
package ru.zenrolio.scoring.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.scoring.impl.data.retrofit.ScoringRemoteStorageFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScoringModule_Companion_ProvideScoringRemoteStorageFactoryFactory(
  private val baseUrlProvider: Provider<BaseUrl>
) : Factory<ScoringRemoteStorageFactory> {
  override fun `get`(): ScoringRemoteStorageFactory {
    val baseUrl = baseUrlProvider.get()
    return ScoringRemoteStorageFactory(baseUrl)
  }
}
