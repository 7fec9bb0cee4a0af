package ru.zenrolio.di.annotation

import dagger.MapKey

/**
 * Runtime retention keeps this map key readable through reflection.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class DepsKey
