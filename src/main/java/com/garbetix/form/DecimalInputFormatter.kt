/*
 * Normalises a decimal number typed into a Compose text field while keeping the cursor where the
 * user left it. The text goes through three passes on copies of InputState. First a dot becomes a
 * comma and a leading comma gets a 0. Next, leading zeros are dropped. Last, a mask is built from
 * the digit counts and the text is walked against it: template characters are inserted, rejected
 * characters are deleted, and anything past the mask is cut. Each edit made before a selection end
 * shifts that end by the same amount.
 */
package com.garbetix.form

import androidx.compose.ui.text.TextRange
import com.garbetix.form.core.MaskFormatterKt.MaskChar

class DecimalInputFormatter : InputFormatter() {
    override fun format(input: ComposeInputStates.InputState): ComposeInputStates.InputState {
        // change "." to ",", install by default value is zero
        var stateDefault = ComposeInputStates.InputState(
            selection = input.selection,
            text = input.text.replace(".", ",")
        ).let {
            // A leading comma gets a 0 in front and both selection ends move right by one, so ".5"
            // becomes "0,5".
            if (it.text.getOrNull(0) == ',') {
                it.copy(
                    text = "0" + it.text,
                    selection = TextRange(
                        it.selection.min + 1,
                        it.selection.max + 1,
                    )
                )
            } else it
        }

        // remove zeros on the left
        stateDefault = stateDefault.let {
            // This only runs when a 0 starts text of two or more chars and is not followed by a
            // comma, so "0,5" is kept while "05,3" becomes "5,3".
            if (it.text.getOrNull(0) == '0' && it.text.getOrNull(1) != ',' && it.text.length >= 2) {
                var startZeroIndex = it.text.indexOfFirst {
                    it != '0' && it != ' '
                }
                // Text made only of zeros and spaces keeps its last char, so "000" becomes "0"
                // rather than empty.
                if (startZeroIndex == -1) {
                    startZeroIndex = it.text.length - 1
                }
                // The selection moves left by the dropped count and is clamped at 0 when the
                // cursor sat inside the dropped zeros.
                return@let it.copy(
                    text = it.text.drop(startZeroIndex),
                    selection = TextRange(
                        maxOf(0, it.selection.min - startZeroIndex),
                        maxOf(0, it.selection.max - startZeroIndex),
                    )
                )
            }
            return@let it
        }

        // create mask
        val essayLength =
            stateDefault.text.split(",").getOrNull(0)?.let {
                it.count { it.isDigit() }
            } ?: 1
        val desiredLength =
            stateDefault.text.split(",").getOrNull(1)?.let {
                it.count { it.isDigit() }
            } ?: 0
        // At most two decimal places get mask slots, so any further decimals fall outside the mask
        // and are cut off at the end.
        val maskDecimalCount = minOf(2, desiredLength)
        var maskBuilder = StringBuilder()
        // A space goes after every third digit counted from the right: 4 integer digits and 1
        // decimal give "d ddd,d", which becomes "-d ddd,d" once the prefix below is added.
        for (i in essayLength - 1 downTo 0) {
            maskBuilder.append("d")
            if (i != 0 && i % 3 == 0) {
                maskBuilder.append(" ")
            }
        }
        // With no integer digits, a single d takes the integer's place and no comma is added.
        if (essayLength == 0) {
            maskBuilder.append("d")
        } else {
            maskBuilder.append(",")
        }
        for (i in 1..maskDecimalCount) {
            maskBuilder.append("d")
        }
        maskBuilder = maskBuilder.let {
            StringBuilder("-$it")
        }

        // remove extra decimals
        return stateDefault.let {
            val formatter = MaskTemplate(maskBuilder.toString())
            Pair(
                StringBuilder(
                    it.text
                ), it.selection
            ).let { (formatterText, formatterSelection) ->
                var selectionStart = formatterSelection.min
                var selectionEnd = formatterSelection.max
                var index = 0
                // The bound is re-read on each pass because inserts and deletes change the text
                // length.
                while (index < minOf(
                        formatterText.length,
                        formatter.maskChars.size
                    )
                ) {
                    val textChar = formatterText[index]
                    val maskChar = formatter.maskChars[index]
                    if (maskChar is MaskChar.TEMPLATE) {
                        val template = maskChar.symbol
                        if (template != textChar) {
                            formatterText.insert(
                                index,
                                template
                            )
                            // insert template char before cursor will move selection min forward
                            if (index < selectionStart) {
                                selectionStart += 1
                            }
                            // insert template char before cursor will move selection max forward
                            if (index < selectionEnd) {
                                selectionEnd += 1
                            }
                        }
                    } else if (!maskChar.matcher(textChar)) {
                        // do not accept invalid character
                        if (index < selectionStart) {
                            selectionStart -= 1
                        }
                        if (index < selectionEnd) {
                            selectionEnd -= 1
                        }
                        formatterText.deleteCharAt(index)
                        // re-check the character that moved into this position
                        index--
                    }
                    index++
                }
                // Both ends are clamped to the mask length, which is the most text the cut below
                // can leave.
                selectionStart =
                    minOf(selectionStart, formatter.maskChars.size)
                selectionEnd =
                    minOf(selectionEnd, formatter.maskChars.size)

                // drop the characters that do not fit the mask
                if (index < formatterText.length) {
                    formatterText.delete(
                        index,
                        formatterText.length
                    )
                }
                return@let Pair(
                    formatterText.toString(),
                    ComposeInputStates.InputState(
                        text = formatterText.toString(),
                        selection = TextRange(selectionStart, selectionEnd)
                    )
                )
            }.second
        }
    }
}
