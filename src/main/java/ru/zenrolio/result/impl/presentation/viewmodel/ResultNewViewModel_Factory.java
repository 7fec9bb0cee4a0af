/*
 * Dagger Factory type for ResultNewViewModel, marked with qualifier and scope metadata that list
 * no qualifiers or scope.
 */
package ru.zenrolio.result.impl.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResultNewViewModel_Factory implements Factory<ResultNewViewModel> {

    @Override
    public ResultNewViewModel get() {
        throw null;
    }
}
