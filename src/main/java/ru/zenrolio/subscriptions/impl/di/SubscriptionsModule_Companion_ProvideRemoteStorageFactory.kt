/*
 * Adapts SubscriptionsModule.provideRemoteStorage to Dagger's Factory interface. The component
 * passes one Provider per parameter into create. get resolves all thirteen and passes the values
 * in order to the static provideRemoteStorage, which calls the module and rejects a null result.
 * No caching happens here: each get call runs the module function again and returns a new storage
 * object.
 */
package ru.zenrolio.subscriptions.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.subscriptions.impl.data.mapper.AgreementResultDtoToAgreementModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.ChangeActionBySubscriptionDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.PremiumMainBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.ShopBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionDetailsDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionMainOfferDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionStatusDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.remote.SubscriptionsRemoteStorage
import ru.zenrolio.subscriptions.impl.data.retrofit.SubscriptionsApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "UNCHECKED_CAST"]
)
/**
 * The fields hold Providers rather than values, so nothing is resolved when the factory is
 * constructed. In particular, the Retrofit chain behind apiProvider is not touched until get runs.
 */
internal class SubscriptionsModule_Companion_ProvideRemoteStorageFactory(
  private val gsonProvider: Provider<Gson>,
  private val rawResourceProvider: Provider<RawResourceProvider>,
  private val resourcesProvider: Provider<ResourcesProvider>,
  private val baseUrlProvider: Provider<BaseUrl>,
  private val apiProvider: Provider<SubscriptionsApi>,
  private val agreementMapperProvider: Provider<AgreementResultDtoToAgreementModelMapper>,
  private val detailsMapperProvider: Provider<SubscriptionDetailsDtoToModelMapper>,
  private val premiumBannerMapperProvider: Provider<PremiumMainBannerDtoToModelMapper>,
  private val statusMapperProvider: Provider<SubscriptionStatusDtoToModelMapper>,
  private val mainOfferMapperProvider: Provider<SubscriptionMainOfferDtoToModelMapper>,
  private val shopBannerMapperProvider: Provider<ShopBannerDtoToModelMapper>,
  private val subscriptionBannerMapperProvider: Provider<SubscriptionBannerDtoToModelMapper>,
  private val changeActionMapperProvider: Provider<ChangeActionBySubscriptionDtoToModelMapper>
) : Factory<SubscriptionsRemoteStorage> {
  /**
   * Arguments are passed by position, so the order of the thirteen get calls must match the
   * parameter order of provideRemoteStorage below. Every parameter has a distinct type, so a
   * mismatch fails to compile rather than silently swapping two values.
   */
  override fun get(): SubscriptionsRemoteStorage = provideRemoteStorage(gsonProvider.get()
      , rawResourceProvider.get(), resourcesProvider.get(), baseUrlProvider.get(),
      apiProvider.get(), agreementMapperProvider.get(), detailsMapperProvider.get(),
      premiumBannerMapperProvider.get(), statusMapperProvider.get(), mainOfferMapperProvider.get(),
      shopBannerMapperProvider.get(), subscriptionBannerMapperProvider.get(),
      changeActionMapperProvider.get())

  companion object {
    // create only stores the providers and builds nothing, so a component can wire this factory
    // before any dependency has been created.
    @JvmStatic
    fun create(
      gsonProvider: Provider<Gson>,
      rawResourceProvider: Provider<RawResourceProvider>,
      resourcesProvider: Provider<ResourcesProvider>,
      baseUrlProvider: Provider<BaseUrl>,
      apiProvider: Provider<SubscriptionsApi>,
      agreementMapperProvider: Provider<AgreementResultDtoToAgreementModelMapper>,
      detailsMapperProvider: Provider<SubscriptionDetailsDtoToModelMapper>,
      premiumBannerMapperProvider: Provider<PremiumMainBannerDtoToModelMapper>,
      statusMapperProvider: Provider<SubscriptionStatusDtoToModelMapper>,
      mainOfferMapperProvider: Provider<SubscriptionMainOfferDtoToModelMapper>,
      shopBannerMapperProvider: Provider<ShopBannerDtoToModelMapper>,
      subscriptionBannerMapperProvider: Provider<SubscriptionBannerDtoToModelMapper>,
      changeActionMapperProvider: Provider<ChangeActionBySubscriptionDtoToModelMapper>
    ): SubscriptionsModule_Companion_ProvideRemoteStorageFactory =
        SubscriptionsModule_Companion_ProvideRemoteStorageFactory(gsonProvider,
        rawResourceProvider, resourcesProvider, baseUrlProvider, apiProvider, agreementMapperProvider,
        detailsMapperProvider, premiumBannerMapperProvider, statusMapperProvider,
        mainOfferMapperProvider, shopBannerMapperProvider, subscriptionBannerMapperProvider,
        changeActionMapperProvider)

    // This static entry point needs no factory instance, so a caller that already holds the
    // thirteen values can use it directly. It forwards to the module companion and turns a null
    // result into NullPointerException. With the module body shown, null cannot occur, because
    // both branches construct an object.
    @JvmStatic
    fun provideRemoteStorage(
      gson: Gson,
      rawResourceProvider: RawResourceProvider,
      resourcesProvider: ResourcesProvider,
      baseUrl: BaseUrl,
      api: SubscriptionsApi,
      agreementMapper: AgreementResultDtoToAgreementModelMapper,
      detailsMapper: SubscriptionDetailsDtoToModelMapper,
      premiumBannerMapper: PremiumMainBannerDtoToModelMapper,
      statusMapper: SubscriptionStatusDtoToModelMapper,
      mainOfferMapper: SubscriptionMainOfferDtoToModelMapper,
      shopBannerMapper: ShopBannerDtoToModelMapper,
      subscriptionBannerMapper: SubscriptionBannerDtoToModelMapper,
      changeActionMapper: ChangeActionBySubscriptionDtoToModelMapper
    ): SubscriptionsRemoteStorage =
        checkNotNullFromProvides(SubscriptionsModule.Companion.provideRemoteStorage(gson,
        rawResourceProvider, resourcesProvider, baseUrl, api, agreementMapper, detailsMapper,
        premiumBannerMapper, statusMapper, mainOfferMapper, shopBannerMapper,
        subscriptionBannerMapper, changeActionMapper))
  }
}
