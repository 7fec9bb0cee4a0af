/*
 * Also returns Schedulers.io(), so remote and local work share one RxJava io Scheduler instance
 * and its thread pool.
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
class ExecutorsModule_ProvideRemoteSchedulerFactory(
  val module: ExecutorsModule
) : Factory<Scheduler> {

  override fun get(): Scheduler {
    return Schedulers.io()
  }
}
