/*
 * Implements Dagger's Factory for ChatReducerImpl. get() creates no instance, because throw null
 * raises a NullPointerException on every call.
 */
package ru.cylevik.chat.domain.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatReducerImpl_Factory implements Factory<ChatReducerImpl> {
    @Override
    public final ChatReducerImpl get() {
        throw null;
    }
}
