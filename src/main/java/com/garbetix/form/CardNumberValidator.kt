/*
 * Accepts a string that equals a configured value, ignoring case, or a card number that passes the
 * Luhn check. The number must have 16 to 19 digits and may contain only spaces besides digits.
 */
package com.garbetix.form

class CardNumberValidator(valid: List<String>) : SettingsStore {

    override fun getToken(): String? = null

    val validPrefixes = valid.map { it.lowercase() }

    override fun isEnabled(input: String?): Boolean {
        if (input == null) return false
        if (validPrefixes.contains(input.lowercase())) return true
        val dgt = StringBuilder()
        for (char in input) {
            if (char.isDigit()) {
                dgt.append(char)
            }
        }
        val digitsLen = dgt.length
        // Digits are counted before spaces are stripped, so "4111 1111 1111 1111" counts 16 and
        // goes on, while any letter fails the all-digits check below.
        if (digitsLen !in 16..19) return false
        val number = input.trim().replace(" ", "")
        for (char in number) {
            if (!char.isDigit()) {
                return false
            }
        }
        // Luhn checksum over the reversed digits
        val sum: Int = if (number.length > 1) {
            // Reversed so index 0 is the check digit; odd indexes are doubled, minus 9 above 9, so
            // 7 becomes 5; "4111111111111111" sums to 30 and passes.
            StringBuilder(number).reverse().toString()
                .map { Character.getNumericValue(it) }
                .mapIndexed { index: Int, digit: Int ->
                    if (index % 2 == 0) digit else if (digit < 5) digit * 2 else digit * 2 - 9
                }
                .fold(0, { acc: Int, i: Int -> acc + i })
        } else {
            return false
        }
        return sum % 10 == 0
    }
}
