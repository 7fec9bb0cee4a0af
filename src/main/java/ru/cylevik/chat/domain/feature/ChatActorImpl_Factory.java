/*
 * Implements Dagger's Factory for ChatActorImpl. get() creates nothing, and throw null ends every
 * call with a NullPointerException.
 */
package ru.cylevik.chat.domain.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatActorImpl_Factory implements Factory<ChatActorImpl> {
    @Override
    public final ChatActorImpl get() {
        throw null;
    }
}
