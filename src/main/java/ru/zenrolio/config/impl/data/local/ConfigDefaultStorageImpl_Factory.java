/*
 * Dagger factory that builds a new ConfigDefaultStorageImpl on every get call, using the Context
 * its provider returns at that moment.
 */
package ru.zenrolio.config.impl.data.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigDefaultStorageImpl_Factory implements Factory<ConfigDefaultStorageImpl> {
    public final Provider contextProvider;

    @Override
    public final ConfigDefaultStorageImpl get() {
        // The provider field is raw, so its result is cast to Context.
        return new ConfigDefaultStorageImpl((Context) contextProvider.get());
    }

    public ConfigDefaultStorageImpl_Factory(dagger.internal.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
