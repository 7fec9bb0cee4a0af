/*
 * Dagger module interface that declares no bindings, so including it adds nothing.
 */
package ru.zenrolio.auth.impl.di

import dagger.Module

@Module
interface AuthFragmentModule {

}
