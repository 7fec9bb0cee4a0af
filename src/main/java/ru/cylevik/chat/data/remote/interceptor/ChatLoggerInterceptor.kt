/*
 * Logs each HTTP exchange that passes through OkHttp. It collects the request line, headers and,
 * when it can be read safely, the body into one text, sends the request, then appends the status,
 * timing, response headers and body. JSON bodies are reparsed and written back through the
 * injected Gson, and text that fails to parse is kept raw. Every result of proceed, success or
 * exception, ends in exactly one logHttpEvent call, with the headers in redactedHeaders masked.
 */
package ru.cylevik.chat.data.remote.interceptor

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import ru.cylevik.chat.extensions.logHttpEvent

/**
 * Logs HTTP requests and responses, pretty-printing JSON bodies.
 */
class ChatLoggerInterceptor(private val gson: Gson) : Interceptor {

  /**
   * The set is ordered with CASE_INSENSITIVE_ORDER, so lookups ignore case and "authorization" is
   * masked the same as "Authorization".
   */
  @Volatile
  private var redactedHeaders: Set<String> =
    sortedSetOf(String.CASE_INSENSITIVE_ORDER, "Authorization", "X-Client-Token")

  private fun isProbablyUtf8(buffer: Buffer): Boolean {
    try {
      val prefix = Buffer()
      // At most 64 bytes and 16 code points are checked, so a 1000-byte body is judged by its
      // first 64 bytes and a 10-byte body in full.
      val byteCount = buffer.size.coerceAtMost(64)
      buffer.copyTo(prefix, 0, byteCount)
      for (i in 0 until 16) {
        if (prefix.exhausted()) {
          break
        }
        val codePoint = prefix.readUtf8CodePoint()
        // A control character other than whitespace, such as NUL, marks the body as binary, while
        // tab, CR and LF pass.
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false
        }
      }
      return true
    } catch (_: EOFException) {
      return false // Truncated UTF-8 sequence.
    }
  }

  private fun StringBuilder.appendHeader(headers: Headers, i: Int) {
    // The value is masked but the header name is still logged.
    val value = if (headers.name(i) in redactedHeaders) "██" else headers.value(i)
    append(headers.name(i)).append(": ").append(value).appendLine()
  }

  private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
    // With no Content-Encoding the body is plain; only identity and gzip count as readable, and
    // any other value, such as br, leads to the body being skipped.
    val contentEncoding = headers["Content-Encoding"] ?: return false
    return !contentEncoding.equals("identity", ignoreCase = true) &&
      !contentEncoding.equals("gzip", ignoreCase = true)
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val sb = StringBuilder()
    val request = chain.request()
    val requestBody = request.body

    val connection = chain.connection()
    val requestStartMessage = buildString {
      // OkHttp gives a connection only to network interceptors, so the protocol shows up only when
      // the logger is installed that way.
      append("--> ${request.method} ${request.url}${if (connection != null) " ${connection.protocol()}" else ""}")
      if (requestBody != null) {
        append(" (${requestBody.contentLength()}-byte body)")
      }
    }
    sb.appendLine(requestStartMessage)

    if (requestBody != null) {
      // Add body headers that are not set on the request explicitly.
      requestBody.contentType()?.let {
        if (request.headers["Content-Type"] == null) {
          sb.appendLine("Content-Type: $it")
        }
      }
      // -1 means the length is unknown, and then no Content-Length line is written.
      if (requestBody.contentLength() != -1L && request.headers["Content-Length"] == null) {
        sb.appendLine("Content-Length: ${requestBody.contentLength()}")
      }
    }

    for (i in 0 until request.headers.size) {
      sb.appendHeader(request.headers, i)
    }
    when {
      requestBody == null ->
        sb.appendLine("--> END ${request.method}")
      bodyHasUnknownEncoding(request.headers) ->
        sb.appendLine("--> END ${request.method} (encoded body omitted)")
      // Duplex and one-shot bodies are skipped because writing them into the log buffer would use
      // up the only copy before it is sent.
      requestBody.isDuplex() ->
        sb.appendLine("--> END ${request.method} (duplex request body omitted)")
      requestBody.isOneShot() ->
        sb.appendLine("--> END ${request.method} (one-shot body omitted)")
      else -> {
        val buffer = okio.Buffer()
        requestBody.writeTo(buffer)
        val contentType = requestBody.contentType()
        // The charset comes from the Content-Type parameter and falls back to UTF-8.
        val charset: Charset = contentType?.charset(UTF_8) ?: UTF_8
        if (isProbablyUtf8(buffer)) {
          val rawBody = buffer.readString(charset)
          // If parsing throws, the raw text is logged unchanged.
          val body = try {
            gson.toJson(JsonParser.parseString(rawBody))
          } catch (e: Exception) {
            rawBody
          }
          sb.appendLine(body)
          sb.appendLine("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
        } else {
          sb.appendLine(
            "--> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)",
          )
        }
      }
    }
    val requestRecord = chain.request()
    val requestUrl = requestRecord.url.toString()
    val requestHeaders = requestRecord.headers.toMap()
      .mapValues { (name, value) -> if (name in redactedHeaders) "██" else value }
    val method = requestRecord.method

    val startNs = System.nanoTime()
    val response: Response
    try {
      response = chain.proceed(requestRecord)
    } catch (e: Exception) {
      sb.append("<-- HTTP FAILED: $e")
      // A failure is reported with code 0, duration 0 and the stack trace as body, then rethrown
      // so the caller sees the original exception.
      logHttpEvent(sb.toString(), requestUrl, requestHeaders, method, 0, 0L, mapOf(), e.stackTraceToString())
      throw e
    }
    val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

    val responseBody = response.body
    val responseHeaders = response.headers.toMap()
    val contentLength = responseBody?.contentLength()
    // -1 from contentLength means the server sent no length.
    val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
    sb.appendLine(
      "<-- ${response.code}${if (response.message.isEmpty()) "" else ' ' + response.message} ${
        response.request.url
      } (${tookMs}ms, $bodySize body)",
    )

    val headers = response.headers
    for (i in 0 until headers.size) {
      sb.appendHeader(headers, i)
    }

    var responseBodyPlainText = "(empty)"
    when {
      // promisesBody is false for responses such as HEAD, 204 or 304, which carry no body.
      !response.promisesBody() ->
        sb.append("<-- END HTTP")
      bodyHasUnknownEncoding(response.headers) ->
        sb.append("<-- END HTTP (encoded body omitted)")
      else -> {
        val source = responseBody?.source()
        // request() fills the source's buffer without consuming it, so the caller can still read
        // the whole body after the logger has looked at it.
        source?.request(Long.MAX_VALUE) // Buffer the entire body.
        var buffer = source?.buffer

        var gzippedLength: Long? = null
        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
          gzippedLength = buffer?.size
          if (buffer != null) {
            // A clone is decompressed, which leaves the compressed bytes for the caller; for
            // example, 300 compressed bytes that expand to 1200 end with "1200-byte,
            // 300-gzipped-byte body".
            buffer = GzipSource(buffer.clone()).use { gzippedResponseBody ->
              Buffer().apply { writeAll(gzippedResponseBody) }
            }
          }
        }

        val contentType = responseBody?.contentType()
        val charset: Charset = contentType?.charset(UTF_8) ?: UTF_8
        if (buffer != null && !isProbablyUtf8(buffer)) {
          sb.append("<-- END HTTP (binary ${buffer.size}-byte body omitted)")
          // Binary bodies are reported at once with a size note in place of the body text.
          logHttpEvent(sb.toString(), requestUrl, requestHeaders, method, response.code, tookMs, responseHeaders, "binary ${buffer.size}-byte body omitted")
          return response
        }

        // A declared length of 0 leaves the body text as "(empty)", while an unknown length of -1
        // still prints the body.
        if (contentLength != 0L) {
          val bodyText: String? = if (buffer != null) {
            // Reading from a clone keeps the buffered bytes in place for the caller.
            val rawBody = buffer.clone().readString(charset)
            try {
              gson.toJson(JsonParser.parseString(rawBody))
            } catch (e: Exception) {
              rawBody
            }
          } else {
            null
          }
          responseBodyPlainText = "$bodyText\n"
          sb.append(responseBodyPlainText)
        }

        if (gzippedLength != null) {
          sb.append("<-- END HTTP (${buffer?.size}-byte, $gzippedLength-gzipped-byte body)")
        } else {
          sb.append("<-- END HTTP (${buffer?.size}-byte body)")
        }
      }
    }
    val fullLog = sb.toString()
    // The body text here is the formatted body plus a newline, or "(empty)" when no body was read.
    logHttpEvent(fullLog, requestUrl, requestHeaders, method, response.code, tookMs, responseHeaders, responseBodyPlainText)
    return response
  }
}
