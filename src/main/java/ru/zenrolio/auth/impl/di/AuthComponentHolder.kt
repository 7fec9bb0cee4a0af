/*
 * Caches the first AuthComponent it builds; later calls return that component and ignore their
 * deps argument.
 */
package ru.zenrolio.auth.impl.di

import ru.zenrolio.auth.api.AuthDeps

object AuthComponentHolder {

    private var instance: AuthComponent? = null

    fun getComponent(deps: AuthDeps): AuthComponent {
        return instance ?: DaggerAuthComponent.factory().create(deps).also {
            instance = it
        }
    }

}
