/*
 * Constraint block that stretches a layout child from the parent's top down to the top of the
 * buttons reference; fillToConstraints makes its height the space between those two anchors.
 */
package com.garbetix.form.mvi.result.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAboveButtons(
    private val buttons: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.bottom.linkTo(buttons.top)
        constraintScope.height = Dimension.fillToConstraints
    }
}
