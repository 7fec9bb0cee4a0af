/*
 * Dagger Factory type for ResultViewModelFactory, carrying qualifier and scope metadata
 * annotations that list no qualifier or scope.
 */
package ru.zenrolio.result.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResultViewModelFactory_Factory implements Factory<ResultViewModelFactory> {

    @Override
    public ResultViewModelFactory get() {
        throw null;
    }
}
