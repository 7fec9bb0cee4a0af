/*
 * Dagger singleton component, built from AuthBioModule, that exposes the AuthBioProvider.
 */
package ru.cylevik.auth.bio.impl.di

import dagger.Component
import ru.cylevik.auth.bio.api.AuthBioProvider
import javax.inject.Singleton

@Component(modules = [AuthBioModule::class])
@Singleton
interface AuthBioComponent {

    fun getProvider(): AuthBioProvider
}
