/*
 * Custom Dagger scope kept at runtime; scoped bindings share one instance per component.
 */
package com.elvevan.android.push_lite.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class PushScope
