/*
 * Stateless Dagger Factory for RepositoryTimeManager; create() always returns the one factory kept
 * in InstanceHolder, while get() builds a new manager per call.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.repository.core.RepositoryTimeManager;
import ru.zenrolio.repository.core.RepositoryTimeManagerImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatModule_Companion_ProvideRepositoryTimeManagerFactory implements Factory<RepositoryTimeManager> {

    /**
     * The JVM runs this nested class's initializer, creating INSTANCE exactly once, on first
     * access.
     */
    public static final class InstanceHolder {
        public static final ChatModule_Companion_ProvideRepositoryTimeManagerFactory INSTANCE = new ChatModule_Companion_ProvideRepositoryTimeManagerFactory();
    }

    public static ChatModule_Companion_ProvideRepositoryTimeManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public RepositoryTimeManager get() {
        // Returns a new RepositoryTimeManagerImpl on each call, typed as the RepositoryTimeManager
        // interface so callers depend only on that.
        return new RepositoryTimeManagerImpl();
    }
}
