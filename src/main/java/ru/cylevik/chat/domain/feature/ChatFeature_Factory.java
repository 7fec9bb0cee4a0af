/*
 * Implements Dagger's Factory for ChatFeature. get() returns nothing, because throw null raises a
 * NullPointerException on every call.
 */
package ru.cylevik.chat.domain.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatFeature_Factory implements Factory<ChatFeature> {
    @Override
    public final ChatFeature get() {
        throw null;
    }
}
