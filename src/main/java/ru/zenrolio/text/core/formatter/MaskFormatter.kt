package ru.zenrolio.text.core.formatter

import ru.zenrolio.text.core.mask.Mask
import ru.zenrolio.text.core.model.CaretGravity
import ru.zenrolio.text.core.model.CaretString

object MaskFormatter {

    /**
     * The caret starts at 0 and only the text is returned, so the caret position in the result is
     * discarded. A new Mask is parsed on every call.
     */
    fun format(text: String, mask: String): String {
        val caretString = CaretString(
            text,
            caretIndex = 0,
            caretGravity = CaretGravity.BACKWARD(false)
        )
        val result = Mask(mask).apply(caretString)
        return result.formattedText.string
    }
}

// Formats this text with the mask, e.g. "88001234567" mask "d ddd ddd dd dd" gives "8 800 123 45 67"
infix fun String.mask(mask: String): String = MaskFormatter.format(this, mask)
