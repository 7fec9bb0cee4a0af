/*
 * Dagger module declaring the subcomponent that injects BottomNavigationFragment; dagger.android
 * creates one through the nested factory for each fragment instance it injects.
 */
package ru.zenrolio.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.screens.view.BottomNavigationFragment;

@dagger.Module
public abstract class FragmentModule_BindBottomNavigationFragment {
    @Subcomponent
    public interface BottomNavigationFragmentSubcomponent extends AndroidInjector<BottomNavigationFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<BottomNavigationFragment> {
        }
    }
}
