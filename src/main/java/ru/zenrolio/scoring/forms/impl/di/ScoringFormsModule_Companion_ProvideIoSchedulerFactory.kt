/*
 * Dagger factory that returns the io Scheduler through the companion provider on every get.
 */
package ru.zenrolio.scoring.forms.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import io.reactivex.Scheduler

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ScoringFormsModule_Companion_ProvideIoSchedulerFactory : Factory<Scheduler> {
    /**
     * Schedulers.io hands back RxJava's shared io scheduler, so repeated calls yield the same
     * pool.
     */
    override fun get(): Scheduler = ScoringFormsModule.provideIoScheduler()

    class InstanceHolder
}
