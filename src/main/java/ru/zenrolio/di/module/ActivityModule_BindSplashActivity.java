/*
 * Dagger module declaring a subcomponent whose AndroidInjector fills SplashActivity's members,
 * with one injector built per activity through the nested factory.
 */
package ru.zenrolio.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.SplashActivity;

@dagger.Module
public abstract class ActivityModule_BindSplashActivity {
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }
}
