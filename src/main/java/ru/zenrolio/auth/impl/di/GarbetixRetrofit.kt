package ru.zenrolio.auth.impl.di

import javax.inject.Qualifier

/**
 * The Retrofit (and what it is built from) of the auth API.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GarbetixRetrofit
