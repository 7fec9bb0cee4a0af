/*
 * Declares, in a Dagger module, a subcomponent that injects InfoTipsFragment through
 * dagger.android's AndroidInjector, plus its creating factory.
 */
package ru.zenrolio.info.impl.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.info.impl.presentation.infoTips.InfoTipsFragment;

@dagger.Module
public abstract class InfoDescriptionFragmentModule_BindInfoTipsFragment {
    @Subcomponent
    public interface InfoTipsFragmentSubcomponent extends AndroidInjector<InfoTipsFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<InfoTipsFragment> {
        }
    }
}
