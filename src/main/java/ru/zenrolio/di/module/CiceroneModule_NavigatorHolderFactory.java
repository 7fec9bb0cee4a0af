/*
 * Dagger Factory for the Cicerone NavigatorHolder binding; it keeps no fields and is built through
 * its implicit no-argument constructor.
 */
package ru.zenrolio.di.module;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CiceroneModule_NavigatorHolderFactory implements Factory<NavigatorHolder> {

    @Override // javax.inject.Provider
    public NavigatorHolder get() {
        throw null;
    }
}
