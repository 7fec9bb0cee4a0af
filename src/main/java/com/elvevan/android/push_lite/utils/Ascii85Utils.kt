/*
 * Encodes bytes as Ascii85 text four bytes per step, with no start or end delimiters added.
 */
package com.elvevan.android.push_lite.utils

/**
 * Ascii85 (btoa) encoding: each 4 bytes become 5 characters from '!' to 'u', an all-zero group
 * becomes 'z', and a last partial group of n bytes gives n + 1 characters.
 */
object Ascii85Utils {
    fun encode(bytes: ByteArray): String {
        val out = StringBuilder()
        var i = 0
        while (i < bytes.size) {
            val n = minOf(4, bytes.size - i)
            var value = 0L
            for (j in 0 until 4) {
                // Packs the group big-endian into a Long. A short group is padded with zero bytes,
                // and any value fits in five digits because 85^5 exceeds 2^32.
                value = value shl 8 or (if (j < n) (bytes[i + j].toLong() and 0xFF) else 0L)
            }
            if (n == 4 && value == 0L) {
                out.append('z')
            } else {
                val chars = CharArray(5)
                for (k in 4 downTo 0) {
                    chars[k] = ('!'.code + (value % 85).toInt()).toChar()
                    value /= 85
                }
                // Only n + 1 digits are kept. A lone trailing 0x00 gives value 0 and five '!', of
                // which "!!" is written. The full group 0,0,0,1 gives !!!!".
                out.append(chars, 0, n + 1)
            }
            i += 4
        }
        return out.toString()
    }
}
