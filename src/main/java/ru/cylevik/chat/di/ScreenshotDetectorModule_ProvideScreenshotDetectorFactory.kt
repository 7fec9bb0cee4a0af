/*
 * Supplies BaseScreenshotDetector by fetching a Context from its provider and passing it to the
 * module. The module initialises the detector with that Context and returns it.
 */
package ru.cylevik.chat.di

import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.garbetix.screenshotdetector.api.BaseScreenshotDetector

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScreenshotDetectorModule_ProvideScreenshotDetectorFactory(
  module: ScreenshotDetectorModule,
  contextProvider: Provider<Context>
) : Factory<BaseScreenshotDetector> {
  private val module: ScreenshotDetectorModule = module

  private val contextProvider: Provider<Context> = contextProvider

  /**
   * Each call re-runs the module's init-then-get sequence. A null result is rejected by
   * checkNotNullFromProvides with a NullPointerException before reaching any caller.
   */
  override fun get(): BaseScreenshotDetector {
    return Preconditions.checkNotNullFromProvides(module.provideScreenshotDetector(contextProvider.get()))
  }
}
