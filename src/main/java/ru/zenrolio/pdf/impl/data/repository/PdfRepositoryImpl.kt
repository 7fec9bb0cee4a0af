/*
 * Downloads a file through FileDownloadRemoteStorage and streams its body into the app's private
 * files directory under a fixed name. Because FileOutputStream truncates the file, each call
 * replaces the previous download. The method returns only that name relative to filesDir, not the
 * absolute path.
 */
package ru.zenrolio.pdf.impl.data.repository

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import ru.zenrolio.pdf.impl.data.remote.FileDownloadRemoteStorage
import ru.zenrolio.pdf.impl.domain.PdfRepository

class PdfRepositoryImpl @Inject constructor(
  private val context: Context,
  private val remoteStorage: FileDownloadRemoteStorage
) : PdfRepository {
  companion object {
    private const val READ_SIZE = 4096
    private const val FILE_NAME = "Document.pdf"
  }

  /**
   * Exceptions from the request itself propagate; IOExceptions while copying are rethrown.
   */
  override suspend fun downloadFile(url: String): String {
    val body = remoteStorage.downloadFile(url)
    try {
      val pdfFile = File(context.filesDir.absolutePath + "/$FILE_NAME")
      body.byteStream()
        .use { inputStream ->
          FileOutputStream(pdfFile).use { outputStream ->
            val buff = ByteArray(READ_SIZE)
            while (true) {
              val len = inputStream.read(buff)
              // read returns -1 only at end of stream.
              if (len < 0) break
              outputStream.write(buff, 0, len)
            }
            outputStream.flush()
          }
        }
    } catch (e: IOException) {
      // a failed write is reported to the caller
      throw e
    }
    return FILE_NAME
  }
}
