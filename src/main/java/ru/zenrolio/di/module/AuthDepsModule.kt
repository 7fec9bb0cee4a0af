/*
 * Exposes the AuthProvider by handing the whole AppComponent to AuthComponentHolder, then asking
 * the auth component it returns for its provider.
 */
package ru.zenrolio.di.module

import dagger.Module
import dagger.Provides
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.auth.impl.di.AuthComponentHolder
import ru.zenrolio.di.AppComponent

@Module
interface AuthDepsModule {

    companion object {

        @Provides
        fun provideAuthProvider(depsImpl: AppComponent): AuthProvider {
            return AuthComponentHolder.getComponent(depsImpl)
                .getAuthProvider()
        }
    }
}
