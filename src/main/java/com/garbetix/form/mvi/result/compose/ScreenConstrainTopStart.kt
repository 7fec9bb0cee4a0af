/*
 * Anchors a layout reference to the parent's top-start corner by linking both its top and start
 * edges to the parent's.
 */
package com.garbetix.form.mvi.result.compose

import androidx.constraintlayout.compose.ConstrainScope

private object ScreenConstrainTopStart : (ConstrainScope) -> Unit {
    override fun invoke(contrainAs: ConstrainScope) {
        contrainAs.top.linkTo(contrainAs.parent.top)
        contrainAs.start.linkTo(contrainAs.parent.start)
    }
}
