/*
 * Returns RxJava's shared computation Scheduler, which is meant for CPU-bound work; the module
 * argument is stored but get() never reads it.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ExecutorsModule_ProvideComputationSchedulerFactory(
  val module: ExecutorsModule
) : Factory<Scheduler> {

  override fun get(): Scheduler {
    return Schedulers.computation()
  }
}
