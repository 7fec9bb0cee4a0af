/*
 * Supplies the bindings for the subscriptions graph. Two @Binds map the provider and repository
 * interfaces to their implementations. A lenient Gson feeds a Retrofit built on the OkHttpClient
 * and BaseUrl, and that Retrofit creates the SubscriptionsApi. The remote storage is then either a
 * network-backed implementation or a mock fed by resource providers, and both get the same mapper
 * instances. Every @Provides here is @Singleton, so each object is built at most once per
 * component.
 */
package ru.zenrolio.subscriptions.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.subscriptions.api.SubscriptionsProvider
import ru.zenrolio.subscriptions.impl.data.mapper.AgreementResultDtoToAgreementModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.ChangeActionBySubscriptionDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.PremiumMainBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.ShopBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionBannerDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionDetailsDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionMainOfferDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.mapper.SubscriptionStatusDtoToModelMapper
import ru.zenrolio.subscriptions.impl.data.remote.SubscriptionsRemoteStorage
import ru.zenrolio.subscriptions.impl.data.repository.SubscriptionsRepositoryImpl
import ru.zenrolio.subscriptions.impl.data.retrofit.SubscriptionsApi
import ru.zenrolio.subscriptions.impl.data.retrofit.SubscriptionsRemoteStorageImpl
import ru.zenrolio.subscriptions.impl.data.retrofit.SubscriptionsRemoteStorageMockImpl
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsProviderImpl
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsRepository

@Module
internal interface SubscriptionsModule {
    @Binds
    fun provideSubscriptionsProvider(provider: SubscriptionsProviderImpl): SubscriptionsProvider

    /**
     * Code asking for SubscriptionsRepository receives SubscriptionsRepositoryImpl, under the same
     * rule that the implementation must be injectable.
     */
    @Binds
    fun bindSubscriptionsRepository(repositoryImpl: SubscriptionsRepositoryImpl): SubscriptionsRepository

    companion object {
        const val defaultValue = 0

        /**
         * Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead of
         * throwing. The Retrofit converter and the remote storage share this one instance.
         */
        @Provides
        @Singleton
        fun provideGson(): Gson = GsonBuilder().setLenient().create()

        @Provides
        @Singleton
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit {
            // Retrofit.Builder.baseUrl throws IllegalArgumentException if the URL's path does not
            // end with '/'. The converter decodes response bodies with the lenient Gson above.
            return Retrofit.Builder()
                .baseUrl(baseUrl.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        }

        @Provides
        @Singleton
        fun provideSubscriptionRetrofitApi(
            retrofit: Retrofit
        ): SubscriptionsApi {
            // Retrofit returns a runtime proxy that implements the annotated methods of
            // SubscriptionsApi. Because the binding is @Singleton, every consumer shares that one
            // proxy.
            return retrofit.create(SubscriptionsApi::class.java)
        }

        /**
         * baseUrl.isMock alone picks the implementation, and both receive the same mapper
         * instances. Every parameter is resolved before the branch runs, including
         * SubscriptionsApi and therefore Retrofit, even when the mock is returned.
         */
        @Provides
        @Singleton
        fun provideRemoteStorage(
            gson: Gson,
            rawResourceProvider: RawResourceProvider,
            resourcesProvider: ResourcesProvider,
            baseUrl: BaseUrl,
            subscriptionsApi: SubscriptionsApi,
            agreementMapper: AgreementResultDtoToAgreementModelMapper,
            subscriptionsDetailsMapper: SubscriptionDetailsDtoToModelMapper,
            premiumBannerMapper: PremiumMainBannerDtoToModelMapper,
            subscriptionStatusMapper: SubscriptionStatusDtoToModelMapper,
            subscriptionMainOfferDtoToModelMapper: SubscriptionMainOfferDtoToModelMapper,
            shopBannerDtoToModelMapper: ShopBannerDtoToModelMapper,
            subscriptionBannerDtoToModelMapper: SubscriptionBannerDtoToModelMapper,
            changeActionBySubscriptionMapper: ChangeActionBySubscriptionDtoToModelMapper,
        ): SubscriptionsRemoteStorage {
            // Example: with isMock true the graph gets SubscriptionsRemoteStorageMockImpl, built
            // from the two resource providers and with no Gson or API. With false it gets
            // SubscriptionsRemoteStorageImpl, which calls subscriptionsApi. The result is scoped,
            // so the flag is read once per component.
            return if (baseUrl.isMock) {
                SubscriptionsRemoteStorageMockImpl(
                    rawResourceProvider = rawResourceProvider,
                    resourcesProvider = resourcesProvider,
                    agreementResultMapper = agreementMapper,
                    subscriptionDetailsMapper = subscriptionsDetailsMapper,
                    premiumMainBannerMapper = premiumBannerMapper,
                    subscriptionStatusMapper = subscriptionStatusMapper,
                    subscriptionMainOfferMapper = subscriptionMainOfferDtoToModelMapper,
                    shopBannerMapper = shopBannerDtoToModelMapper,
                    subscriptionBannerMapper = subscriptionBannerDtoToModelMapper,
                    changeActionBySubscriptionMapper = changeActionBySubscriptionMapper
                )
            } else {
                SubscriptionsRemoteStorageImpl(
                    gson = gson,
                    api = subscriptionsApi,
                    shopBannerMapper = shopBannerDtoToModelMapper,
                    agreementResultMapper = agreementMapper,
                    subscriptionDetailsMapper = subscriptionsDetailsMapper,
                    premiumMainBannerMapper = premiumBannerMapper,
                    subscriptionStatusMapper = subscriptionStatusMapper,
                    subscriptionMainOfferMapper = subscriptionMainOfferDtoToModelMapper,
                    subscriptionBannerMapper = subscriptionBannerDtoToModelMapper,
                    changeActionBySubscriptionMapper = changeActionBySubscriptionMapper
                )
            }
        }
    }
}
