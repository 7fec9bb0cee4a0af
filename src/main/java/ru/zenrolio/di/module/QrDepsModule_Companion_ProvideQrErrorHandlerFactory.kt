/*
 * Provides the QrErrorHandler by obtaining a QR component for the AppComponent from
 * QrComponentHolder and reading its handler.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.di.AppComponent
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.qr.internal.impl.di.QrComponentHolder

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class QrDepsModule_Companion_ProvideQrErrorHandlerFactory(
  appComponentProvider: dagger.internal.Provider<AppComponent>
) : Factory<QrErrorHandler> {
  val appComponentProvider: Provider<AppComponent> = appComponentProvider

  /**
   * qrErrorHandler is read as a property of the component returned by obtain. A null value fails
   * checkNotNullFromProvides.
   */
  override fun `get`(): QrErrorHandler {
    return Preconditions.checkNotNullFromProvides(
        QrComponentHolder.obtain(appComponentProvider.get()).qrErrorHandler)
  }
}
