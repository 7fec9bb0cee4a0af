/*
 * Implements Dagger's Factory for ChatWebSocketListenerImpl. get() builds no listener, and throw
 * null ends each call with a NullPointerException.
 */
package ru.cylevik.chat.domain.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatWebSocketListenerImpl_Factory implements Factory<ChatWebSocketListenerImpl> {
    @Override
    public final ChatWebSocketListenerImpl get() {
        throw null;
    }
}
