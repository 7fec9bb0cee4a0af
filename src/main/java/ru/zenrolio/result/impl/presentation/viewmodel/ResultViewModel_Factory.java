/*
 * Dagger Factory type for ResultViewModel, marked with qualifier and scope metadata annotations
 * that list no qualifiers or scope.
 */
package ru.zenrolio.result.impl.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResultViewModel_Factory implements Factory<ResultViewModel> {

    @Override
    public ResultViewModel get() {
        throw null;
    }
}
