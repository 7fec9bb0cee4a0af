package ru.zenrolio.model.core

class Price(amount: Number) {
    val integerPart: String
    val fractionPart: String

    init {
        integerPart = "${amount.toLong()}"
        val valuePart = "${amount.toFloat()}".substring("${amount.toFloat()}".indexOf('.') + 1)
        // The fraction is truncated to two digits, not rounded: 12.5 gives "12" and "50", 3.14159
        // gives "3" and "14".
        fractionPart = if (valuePart.length == 1) "${valuePart}0" else valuePart.substring(0, 2)
    }
}
