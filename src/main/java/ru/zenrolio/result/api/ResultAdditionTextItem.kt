/*
 * Additional item that shows text with a gravity and a style resource; style has no default and
 * must always be given.
 */
package ru.zenrolio.result.api

import android.view.Gravity
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultAdditionTextItem(
    val text: String,
    val gravity: Int = Gravity.CENTER,
    @StyleRes val style: Int
): ResultAdditionalItem {

    /**
     * Takes style first and always sets gravity to Gravity.CENTER.
     */
    constructor(
        @StyleRes style: Int,
        text: String
    ): this(
        text = text,
        gravity = Gravity.CENTER,
        style = style
    )

}
