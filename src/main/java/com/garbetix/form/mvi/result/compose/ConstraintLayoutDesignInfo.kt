/*
 * A semantics block that registers the ConstraintLayout measurer as the design-info provider on
 * the receiving semantics node, so the layout's measured design info is reachable through
 * semantics.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class ConstraintLayoutDesignInfo(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        semanticsReceiver.setDesignInfoProvider(measurer)
    }
}
