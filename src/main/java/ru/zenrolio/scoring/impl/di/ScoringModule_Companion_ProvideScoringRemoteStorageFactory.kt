/*
 * Provides the scoring remote storage for Dagger, choosing between a mock backed by raw resources
 * and the implementation backed by ScoringApi. Each get() first resolves every dependency. It then
 * reads the isMock flag of the base URL carried by ScoringRemoteStorageFactory, which the sibling
 * factory builds from the injected BaseUrl. Both implementations receive the same six mappers, so
 * a change to a mapper affects mock and real data alike.
 */
package ru.zenrolio.scoring.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.scoring.impl.data.mapper.BindCardStatusDtoToModelMapper_Factory
import ru.zenrolio.scoring.impl.data.mapper.BindCardUrlDtoToModelMapper_Factory
import ru.zenrolio.scoring.impl.data.mapper.MobileIdDtoToModelMapper_Factory
import ru.zenrolio.scoring.impl.data.mapper.ScoringAdvantagesDtoToModelMapper_Factory
import ru.zenrolio.scoring.impl.data.mapper.ScoringLoginGovServiceDtoToModelMapper_Factory
import ru.zenrolio.scoring.impl.data.mapper.ScoringStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage
import ru.zenrolio.scoring.impl.data.retrofit.ScoringApi
import ru.zenrolio.scoring.impl.data.retrofit.ScoringRemoteStorageFactory
import ru.zenrolio.scoring.impl.data.retrofit.ScoringRemoteStorageImpl
import ru.zenrolio.scoring.impl.data.retrofit.ScoringRemoteStorageMockImpl

/**
 * Holds only providers and mapper factories, so nothing is created until get() runs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScoringModule_Companion_ProvideScoringRemoteStorageFactory(
  private val remoteFactoryProvider: Provider<ScoringRemoteStorageFactory>,
  private val scoringApiProvider: Provider<ScoringApi>,
  private val rawResourceProvider: Provider<RawResourceProvider>,
  private val bindCardUrlMapperProvider: BindCardUrlDtoToModelMapper_Factory,
  private val bindCardStatusMapperProvider: BindCardStatusDtoToModelMapper_Factory,
  private val scoringStatusMapperProvider: Provider<ScoringStatusDtoToModelMapper>,
  private val scoringAdvantagesMapperProvider: ScoringAdvantagesDtoToModelMapper_Factory,
  private val scoringLoginGovMapperProvider: ScoringLoginGovServiceDtoToModelMapper_Factory,
  private val mobileIdMapperProvider: MobileIdDtoToModelMapper_Factory
) : Factory<ScoringRemoteStorage> {
  /**
   * Every call constructs a new storage object instead of reusing an earlier one.
   */
  override fun `get`(): ScoringRemoteStorage {
    // Every provider is queried before the branch, so both the API and the raw resource provider
    // are resolved on each call, whichever implementation is returned.
    val remoteFactory = remoteFactoryProvider.get()
    val api = scoringApiProvider.get()
    val rawResourceProvider = rawResourceProvider.get()
    val bindCardUrlMapper = bindCardUrlMapperProvider.get()
    val bindCardStatusMapper = bindCardStatusMapperProvider.get()
    val statusMapper = scoringStatusMapperProvider.get()
    val advantagesMapper = scoringAdvantagesMapperProvider.get()
    val scoringLoginGovMapper = scoringLoginGovMapperProvider.get()
    val mobileIdMapper = mobileIdMapperProvider.get()
    // a mock base URL switches to the storage backed by raw resources instead of the API
    return if (remoteFactory.baseUrl.isMock) {
      // Only the first argument differs between the two branches; the six mappers go to both
      // constructors in the same order.
      ScoringRemoteStorageMockImpl(rawResourceProvider, bindCardUrlMapper, bindCardStatusMapper, statusMapper,
          advantagesMapper, scoringLoginGovMapper, mobileIdMapper)
    } else {
      ScoringRemoteStorageImpl(api, bindCardUrlMapper, bindCardStatusMapper, statusMapper,
          advantagesMapper, scoringLoginGovMapper, mobileIdMapper)
    }
  }
}
