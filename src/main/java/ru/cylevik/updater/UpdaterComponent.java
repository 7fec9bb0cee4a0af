/*
 * Wires the updater's Dagger providers from one ContextHolder. Resources, Context and settings
 * storage are each wrapped in DoubleCheck, so each is created once on first get and reused
 * afterwards.
 */
package ru.cylevik.updater;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class UpdaterComponent {
    public final ContextHolder module;
    public final Provider resourcesProvider;
    public final Provider contextProvider;
    public final Provider settingsProvider;

    public UpdaterComponent(ContextHolder contextHolder) {
        this.module = contextHolder;
        // DoubleCheck.provider caches the first value it obtains and returns that same instance on
        // every later get.
        this.resourcesProvider = DoubleCheck.provider(new ResourcesProvider2(contextHolder));
        this.contextProvider = DoubleCheck.provider(new UpdaterContextFactory(contextHolder));
        // The preferences and Gson factories are not cached themselves, but the cached settings
        // provider calls them only once.
        SharedPreferencesProvider preferencesFactory = new SharedPreferencesProvider(contextHolder);
        GsonFactory gsonFactory = new GsonFactory(contextHolder);
        this.settingsProvider = DoubleCheck.provider(new SettingsStoreFactory(contextHolder, preferencesFactory, gsonFactory));
    }
}
