/*
 * Passes each call straight to FileDownloadApi, so Retrofit stays out of the
 * FileDownloadRemoteStorage interface. PdfModule creates it.
 */
package ru.zenrolio.pdf.impl.data.retrofit

import okhttp3.ResponseBody
import ru.zenrolio.pdf.impl.data.remote.FileDownloadRemoteStorage

class FileDownloadRemoteStorageImpl(
  private val api: FileDownloadApi
) : FileDownloadRemoteStorage {

  override suspend fun downloadFile(url: String): ResponseBody {
    return api.downloadFile(url)
  }
}
