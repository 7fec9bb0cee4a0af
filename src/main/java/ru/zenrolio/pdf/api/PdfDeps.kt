/*
 * Lists the outside services the PDF feature needs. PdfComponent declares PdfDeps as a dependency,
 * so each getter here becomes available to the feature's bindings.
 */
package ru.zenrolio.pdf.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.resources.ResourcesProvider

interface PdfDeps : Deps {

  fun getNavigationDelegate(): NavigationDelegate

  fun getResourcesProvider(): ResourcesProvider

  fun getBaseUrl(): BaseUrl

  fun getDispatchersContainer(): DispatchersContainer

  /**
   * The client and the base URL go into provideRetrofit in PdfModule.
   */
  fun getOkHttpClient(): OkHttpClient

  fun getContext(): Context

  fun getLogger(): PartialLogger
}
