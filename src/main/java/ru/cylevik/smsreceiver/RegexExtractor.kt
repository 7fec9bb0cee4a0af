/*
 * Finds a one-time code as the first run of four to six digits in a message.
 */
package ru.cylevik.smsreceiver

/**
 * возвращает первое совпадение с шаблоном из 4-6 цифр
 * */
open class RegexExtractor : SmsReceiver.Extractor {

    private val pattern = "\\d{4,6}"

    final override fun extract(message: String): String? {
        return try {
            // The match is greedy, so "code 12345678" gives "123456"; no match, or any error from
            // the regex, gives null.
            Regex(pattern).find(message)?.value
        } catch (ex: Throwable) {
            null
        }
    }

    final override fun toString(): String {
        return "Regex: $pattern"
    }
}
