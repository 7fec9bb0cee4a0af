package com.garbetix.form

internal class DecimalFormatter : Fetcher {

    private val delegate: Fetcher? = null

    // Turns a displayed value into a dot-separated decimal
    override fun fetch(value: String): String {
        val s = (delegate?.fetch(value) ?: value).replace(',', '.')
        // A leading separator gets a zero, e.g. ",5" becomes "0.5".
        return if (s.startsWith('.')) "0$s" else s
    }

    // Turns a value into a comma-separated decimal with at most two fraction digits
    override fun fetchOrigin(value: String): String {
        val s = (delegate?.fetchOrigin(value) ?: value).replace('.', ',').let {
            // This returns from fetchOrigin itself: a lone separator yields an empty string.
            if (it == ",") return ""; it
        }
        val z = s.indexOf(',')
        if (z == -1) return s.trimLeadingZeros().toString()

        val tail = s.substring(0, z)
        // Commas after the first are dropped and the fraction is cut to two characters, e.g.
        // "012.345" becomes "12,34".
        val header = s.substring(z + 1).replace(",", "")
        return tail.trimLeadingZeros().toString() +
                "," +
                (if (header.length > 2) header.subSequence(0, 2) else header)
                    .filter { it.isDigit() }
    }

    companion object {
        // Keeps only digits and drops leading zeros; a blank result becomes "0"
        fun CharSequence.trimLeadingZeros(): CharSequence {
            val sb = filter { it.isDigit() }
            var i = 0
            val n = sb.length
            // "007" becomes "7"; "000" or "" becomes "0".
            while (i < n && sb[i] == '0') i++
            val result =
                if (i < n) sb.subSequence(startIndex = i, endIndex = sb.length) else ""
            return if (result.isBlank()) "0" else result
        }
    }
}
