/*
 * Of these values Mask.apply reads only FORWARD's autocomplete, to append trailing fixed
 * characters; BACKWARD's autoskip is not read there.
 */
package ru.zenrolio.text.core.model

/**
 * FORWARD after an insertion (autocomplete appends the fixed characters that follow),
 * BACKWARD after a removal.
 */
sealed class CaretGravity {
    data class FORWARD(val autocomplete: Boolean) : CaretGravity()

    data class BACKWARD(val autoskip: Boolean) : CaretGravity()
}
