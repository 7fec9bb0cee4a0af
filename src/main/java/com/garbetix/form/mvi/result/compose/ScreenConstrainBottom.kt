/*
 * Constrains a layout reference so its bottom edge aligns with the parent's bottom edge.
 */
package com.garbetix.form.mvi.result.compose

import androidx.constraintlayout.compose.ConstrainScope

private object ScreenConstrainBottom : (ConstrainScope) -> Unit {
    override fun invoke(contrainAs: ConstrainScope) {
        contrainAs.bottom.linkTo(contrainAs.parent.bottom)
    }
}
