package ru.zenrolio.auth.impl.di

import javax.inject.Qualifier

/**
 * The Gson that reads the auth REST answers.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GsonRest
