/*
 * Returns RxJava's shared io Scheduler, whose thread pool grows on demand for blocking work; get()
 * never uses the module field.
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
class ExecutorsModule_ProvideLocalSchedulerFactory(
  val module: ExecutorsModule
) : Factory<Scheduler> {

  override fun get(): Scheduler {
    return Schedulers.io()
  }
}
