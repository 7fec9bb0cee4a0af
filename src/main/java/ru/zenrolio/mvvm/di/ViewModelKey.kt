package ru.zenrolio.mvvm.di

import dagger.MapKey
import kotlin.annotation.MustBeDocumented

/**
 * Dagger map key for bindings collected into ViewModelFactory's creators map.
 */
@Target(AnnotationTarget.FUNCTION)
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ViewModelKey
