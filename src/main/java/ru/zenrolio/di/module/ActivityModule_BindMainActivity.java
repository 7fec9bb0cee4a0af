/*
 * Dagger module declaring a subcomponent whose AndroidInjector fills MainActivity's members, with
 * one injector built per activity through the nested factory.
 */
package ru.zenrolio.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.MainActivity;

@dagger.Module
public abstract class ActivityModule_BindMainActivity {
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
