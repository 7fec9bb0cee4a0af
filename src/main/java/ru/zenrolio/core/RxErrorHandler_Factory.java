/*
 * Declares a dependency-free Factory for RxErrorHandler, carrying the same scope and qualifier
 * metadata annotations as the other factories.
 */
package ru.zenrolio.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class RxErrorHandler_Factory implements Factory<RxErrorHandler> {
    @Override
    public RxErrorHandler get() {
        throw null;
    }
}
