/*
 * Dagger qualifier marking the Scheduler binding backed by RxJava's io pool.
 */
package ru.zenrolio.scoring.forms.impl.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoScheduler
