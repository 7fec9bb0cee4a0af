/*
 * Implements Dagger's Factory for ChatBootstrapperImpl. get() builds no instance, and throw null
 * makes each call end in a NullPointerException.
 */
package ru.cylevik.chat.domain.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatBootstrapperImpl_Factory implements Factory<ChatBootstrapperImpl> {
    @Override
    public final ChatBootstrapperImpl get() {
        throw null;
    }
}
