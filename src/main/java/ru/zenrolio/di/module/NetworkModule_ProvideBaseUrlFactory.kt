/*
 * Supplies BaseUrl by asking HostInteractor for the current API host and building the URL from it
 * through ServerUrls.api. runBlocking holds the calling thread until the host lookup finishes, so
 * resolving BaseUrl on the main thread blocks it for that time.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.runBlocking
import ru.zenrolio.domain.HostInteractor
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.network.core.ServerUrls

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideBaseUrlFactory(
    @JvmField val module: NetworkModule,
    @JvmField val hostInteractorProvider: Provider<HostInteractor>,
) : Factory<BaseUrl> {
    /**
     * The host is looked up again on every call, so the next BaseUrl built reflects any host
     * change.
     */
    override fun get(): BaseUrl {
        val hostInteractor = hostInteractorProvider.get()
        val baseUrl = runBlocking {
            val host = hostInteractor.getCurrentApiHost()
            // Only url and isMockHost are taken from the host; a mock stand reads raw resources.
            BaseUrl(
                url = ServerUrls.api(host.url),
                isMockHost = host.isMockHost,
            )
        }
        Preconditions.checkNotNullFromProvides(baseUrl)
        return baseUrl
    }
}
