/*
 * Dagger singleton component exposing the QR error handler; its factory declares no creation
 * method.
 */
package ru.zenrolio.qr.internal.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.qr.api.QrErrorHandler

@[Singleton Component]
interface QrComponent {

    val qrErrorHandler: QrErrorHandler

    @Component.Factory
    interface Factory
}
