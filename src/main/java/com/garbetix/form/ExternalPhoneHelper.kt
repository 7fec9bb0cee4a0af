/*
 * Maps a raw phone string to "countryCode##nationalDigits" using a list of (prefix, mask) pairs.
 * formatPhone drops a leading segment when the input has three "##" parts, rewrites an 11-digit
 * number starting with 7 or 8 to +7, and asks findCountry for the best pair. The mask's 'd' count
 * then caps how many national digits are kept.
 */
package com.garbetix.form

/**
 * Helper class для работы с телефонами
 * Позволяет находить код страны и готовит строку для отображения
 * Принимает строку, в формате
 * {country_code}##{phone_number}##{phone_prefixes}
 *
 * Примеры:
 * 7##+7 (888) 888-88-88##[+7,8,9]
 * 375##+375 (29) 8888888##[+375]
 *
 */
data class ExternalPhoneHelper(val countries: List<Pair<String, String?>>) // список кодов стран с масками
{
    /**
     * Example: "+7 999 123-45-67" gives the digits 79991234567, prefix "7" matches and leaves 10
     * digits, so a mask with at least 10 'd' passes; a number beginning with 8 also matches prefix
     * "7".
     */
    fun findCountry(num: String?): Pair<String, String?>? {
        // Формирование листа подходящих стран по префиксу
        val phoneCode = num ?: return null
        val preparedPhoneText = phoneCode.filter { it.isDigit() }
        val preparedCountries = countries.filter { (countryPrefix) ->
            if (preparedPhoneText.startsWith(countryPrefix)) return@filter true
            if (countryPrefix == "7" && preparedPhoneText.isRussianPrefix()) return@filter true
            false
        }

        // Фильтрация по маске
        val countriesWithSuitableMask = preparedCountries.filter { (countryPrefix, mask) ->
            mask == null ||
                    mask.count { maskChar -> maskChar == 'd' } >= preparedPhoneText.length - countryPrefix.length
        }

        // Берем наименьшую подходящую маску, иначе наибольшую среди стран по префиксу
        return countriesWithSuitableMask.minByOrNull { (_, mask) -> mask?.length ?: Int.MAX_VALUE }
            ?: preparedCountries.maxByOrNull { (_, mask) -> mask?.length ?: Int.MAX_VALUE }
    }

    fun formatPhone(text: String?): String {
        if (text == null) return ""
        val parts = text.split("##")

        // For three-part input the first part is dropped and the call repeats, so the phone is
        // read from what was the middle part.
        if (parts.size > 2) return formatPhone(parts.drop(1).joinToString("##"))

        var phone = parts.firstOrNull().orEmpty()
        if (phone.isRussianPrefix() && phone.length == 11) {
            phone = "+7" + phone.substring(1, 11)
        }
        if (phone.startsWith('+')|| (phone.isRussianPrefix() && phone.length == 11)) {
            val preparedNum = phone.filter { it.isDigit() }
            val countryInfo = findCountry(preparedNum) ?: return text
            val countryCode = countryInfo.first
            val mask = countryInfo.second
            val norm = preparedNum.removePrefix(countryCode)
                .let { if (mask != null) it.take(mask.count { ch -> ch == 'd' }) else it }
            return "$countryCode##$norm"
        }
        return text
    }


    companion object {
        fun String.isRussianPrefix(): Boolean {
            return startsWith('7') || startsWith('8')
        }
    }
}
