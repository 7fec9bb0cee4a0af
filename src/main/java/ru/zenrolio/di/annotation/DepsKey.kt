/*
 * Lets Dagger multibinding maps use a Deps subclass as their key, and the key is kept at runtime.
 */
package ru.zenrolio.di.annotation

import dagger.MapKey
import ru.zenrolio.di.core.Deps
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class DepsKey(val value: KClass<out Deps>)
