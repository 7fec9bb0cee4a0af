/*
 * Base for barcode detectors that turns a scanned value into readable text. buildBarcodeResult
 * keeps a value made only of allowed characters. Otherwise it re-reads the value's bytes as
 * windows-1251, then decodes the raw bytes as UTF-8, windows-1251 and KOI8-R, with isReadableText
 * judging each candidate.
 */
package ru.cylevik.camerascan.core

import android.annotation.SuppressLint

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import ru.cylevik.camerascan.core.data.QrType
import ru.cylevik.camerascan.core.data.ScanResult
import ru.cylevik.camerascan.core.data.ScanType

@SuppressLint("UnsafeOptInUsageError")
abstract class ScanDetectorItemBase(
    barcode: ScanType.Barcode,
) : ScanDetectorItem {

    protected open val enabled: Boolean = true

    open val fallbackEnabled: Boolean = true

    protected val qrTypes: List<QrType> = barcode.qrTypes

    /**
     * ' ' until '¼' allows U+0020 through U+00BB, so other Latin-1 letters such as Ï fail; control
     * characters other than newline and tab fail too.
     */
    @Suppress("MagicNumber")
    val cyrillicRange: (Char) -> Boolean = { it: Char ->
        // печатные символы и все символы кириллицы (А-Я, а-я, Ё, ё),
        (it in ' ' until '¼')
                    || it.code in (1040..1103).plus(1025).plus(1105)
                    || it == '№'
                    || it == '\n'
                    || it == '\t'
    }

    protected abstract val detectorType: String

    /**
     * An empty string counts as readable. One disallowed character, or four '?' in a row, rejects
     * the text.
     */
    protected fun isReadableText(str: String): Boolean {
        str.indices.forEach { index ->
            if (!cyrillicRange.invoke(str[index])) return false
        }
        return !str.contains("????")
    }

    private fun decodeBytes(
        bytes: ByteArray,
        charset: Charset,
    ): String? {
        // The decoder reports malformed or unmappable bytes by throwing, which yields null, as
        // does decoded text that fails isReadableText.
        return try {
            val decoder = charset.newDecoder()
            val decodedString = decoder.decode(ByteBuffer.wrap(bytes)).toString()
            decodedString.takeIf { isReadableText(decodedString) }
        } catch (_: Exception) {
            null
        }
    }

    protected fun buildBarcodeResult(
        rawBytes: ByteArray?,
        value: String,
        validatorType: QrType,
    ): ScanResult.Result.Barcode {

        // Returns value untouched when there are no raw bytes, recoding is disabled, or the value
        // starts with http.
        if (rawBytes == null || rawBytes.isEmpty() || !enabled || value.startsWith("http")) {
            return ScanResult.Result.Barcode(detectorType, validatorType, value)
        }

        // сначала перекодируем строку, затем пробуем декодировать исходные байты
        var result: String? = when {
            isReadableText(value) -> value
            // Example: cp1251 bytes of Привет read as Latin-1 give Ïðèâåò. The UTF-8 pass yields Џ
            // and fails, while the ISO-8859-1 pass restores Привет.
            fallbackEnabled -> {
                if (!isReadableText(value)) {
                    listOf(StandardCharsets.UTF_8, StandardCharsets.ISO_8859_1)
                        .map { String(value.toByteArray(it), WINDOWS_1251_CHARSET) }
                        .firstOrNull(::isReadableText)
                } else value
            }
            else -> null
        }

        // The first decoding that succeeds and reads cleanly wins; if all three fail, the original
        // value is returned below.
        result = result ?: decodeBytes(rawBytes, UTF_8_CHARSET)
        result = result ?: decodeBytes(rawBytes, WINDOWS_1251_CHARSET)
        result = result ?: decodeBytes(rawBytes, KOI_8_CHARSET)

        return if (result != null) {
            ScanResult.Result.Barcode(detectorType, validatorType, result)
        } else ScanResult.Result.Barcode(detectorType, validatorType, value)
    }


    private companion object {
        val WINDOWS_1251_CHARSET: Charset = Charset.forName("windows-1251")
        val UTF_8_CHARSET: Charset = Charset.forName("UTF-8")
        val KOI_8_CHARSET: Charset = Charset.forName("KOI8-R")
    }
}
