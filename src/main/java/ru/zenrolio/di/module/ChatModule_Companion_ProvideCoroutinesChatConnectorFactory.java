/*
 * Stateless Dagger Factory for CoroutinesChatConnector; create() hands out one shared factory
 * object, and every get() call constructs a separate connector.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.connector.CoroutinesChatConnector;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatModule_Companion_ProvideCoroutinesChatConnectorFactory implements Factory<CoroutinesChatConnector> {

    /**
     * Holder idiom: the JVM initializes this nested class, and so INSTANCE, only on its first use,
     * which is the first create() call.
     */
    public static final class InstanceHolder {
        public static final ChatModule_Companion_ProvideCoroutinesChatConnectorFactory INSTANCE = new ChatModule_Companion_ProvideCoroutinesChatConnectorFactory();
    }

    public static ChatModule_Companion_ProvideCoroutinesChatConnectorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public CoroutinesChatConnector get() {
        // No connector is reused, so two get() calls yield two distinct objects.
        return new CoroutinesChatConnector();
    }
}
