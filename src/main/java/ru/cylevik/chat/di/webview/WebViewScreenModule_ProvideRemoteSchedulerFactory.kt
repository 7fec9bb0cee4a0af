/*
 * Dagger factory that supplies a Scheduler; it stores the module it receives, but get does not use
 * it.
 */
package ru.cylevik.chat.di.webview

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebViewScreenModule_ProvideRemoteSchedulerFactory(private val module: WebViewScreenModule) : Factory<Scheduler> {
  // Планировщик для удалённых запросов
  override fun get(): Scheduler {
    // Returns RxJava's shared IO scheduler, so every call gives back the same instance.
    return Schedulers.io()
  }
}
