/*
 * Dagger Factory for the TimeoutInterceptor binding of NetworkModule; it retains the module it was
 * built with and returns a new interceptor from every get() call.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.network.core.TimeoutInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideTimeoutInterceptorFactory implements Factory<TimeoutInterceptor> {
    public final NetworkModule module;

    public NetworkModule_ProvideTimeoutInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public TimeoutInterceptor get() {
        // No interceptor is reused, so repeated calls yield distinct instances.
        return new TimeoutInterceptor();
    }
}
