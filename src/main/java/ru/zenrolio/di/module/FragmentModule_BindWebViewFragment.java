/*
 * Dagger module declaring the subcomponent that injects WebViewFragment; dagger.android creates
 * one through the nested factory for each fragment it injects.
 */
package ru.zenrolio.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.screens.view.WebViewFragment;

@dagger.Module
public abstract class FragmentModule_BindWebViewFragment {
    @Subcomponent
    public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<WebViewFragment> {
        }
    }
}
