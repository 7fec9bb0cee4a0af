/*
 * Fetches a file body by URL; FileDownloadRemoteStorageImpl implements it with Retrofit.
 */
package ru.zenrolio.pdf.impl.data.remote

import okhttp3.ResponseBody

interface FileDownloadRemoteStorage {

  suspend fun downloadFile(url: String): ResponseBody
}
