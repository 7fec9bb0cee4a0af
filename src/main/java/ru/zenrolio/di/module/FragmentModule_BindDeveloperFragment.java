/*
 * Dagger module declaring the subcomponent that injects DeveloperFragment; dagger.android creates
 * one through the nested factory for each fragment instance it injects.
 */
package ru.zenrolio.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.presentation.developer.DeveloperFragment;

@dagger.Module
public abstract class FragmentModule_BindDeveloperFragment {
    @Subcomponent
    public interface DeveloperFragmentSubcomponent extends AndroidInjector<DeveloperFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DeveloperFragment> {
        }
    }
}
