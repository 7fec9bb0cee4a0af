/*
 * Builds the Dagger component on the first call with the given Context, then returns that same
 * instance on every later call and ignores later Context arguments.
 */
package ru.cylevik.auth.bio.impl.di

import android.content.Context

internal object AuthBioComponentHolder {

    private var component: AuthBioComponent? = null

    fun getComponent(context: Context): AuthBioComponent =
        component ?: DaggerAuthBioComponent.builder()
            .authBioModule(AuthBioModule(context))
            .build()
            .also { component = it }

}
