/*
 * Dagger module declaring the subcomponent through which dagger.android injects members into
 * DeeplinkActivity, built per activity instance by the nested factory.
 */
package ru.zenrolio.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.zenrolio.deeplink.DeeplinkActivity;

@dagger.Module
public abstract class ActivityModule_BindDeeplinkActivity {
    @Subcomponent
    public interface DeeplinkActivitySubcomponent extends AndroidInjector<DeeplinkActivity> {

        /**
         * The factory receives the DeeplinkActivity instance and produces the injector for it.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DeeplinkActivity> {
        }
    }
}
