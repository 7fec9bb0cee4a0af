/*
 * Retrofit API in which the @Url argument supplies the request URL, resolved against the Retrofit
 * base URL.
 */
package ru.zenrolio.pdf.impl.data.retrofit

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FileDownloadApi {

  @GET
  suspend fun downloadFile(@Url url: String): ResponseBody
}
