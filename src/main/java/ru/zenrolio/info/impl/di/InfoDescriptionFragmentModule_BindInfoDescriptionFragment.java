/*
 * Declares, in a Dagger module, a subcomponent that injects InfoDescriptionFragment through
 * dagger.android's AndroidInjector, plus the factory that creates it.
 */
package ru.zenrolio.info.impl.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.info.impl.presentation.InfoDescriptionFragment;

@dagger.Module
public abstract class InfoDescriptionFragmentModule_BindInfoDescriptionFragment {
    @Subcomponent
    public interface InfoDescriptionFragmentSubcomponent extends AndroidInjector<InfoDescriptionFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<InfoDescriptionFragment> {
        }
    }
}
