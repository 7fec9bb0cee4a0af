/*
 * Dagger factory whose get() returns a new WarningViewModel on each call; the view model takes no
 * dependencies, so the factory keeps no state.
 */
package ru.zenrolio.result.impl.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WarningViewModel_Factory implements Factory<WarningViewModel> {

    public static final class InstanceHolder {
    }

    @Override
    public WarningViewModel get() {
        return new WarningViewModel();
    }
}
