/*
 * Dagger Factory for the HistoryOperationsProvider binding of the history-operations dependencies
 * module's companion; it keeps no fields and has only the implicit no-argument constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.historyOperations.api.HistoryOperationsProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HistoryOperationsDepsModule_Companion_ProvideHistoryOperationsProviderFactory implements Factory<HistoryOperationsProvider> {

    @Override // javax.inject.Provider
    public HistoryOperationsProvider get() {
        throw null;
    }
}
