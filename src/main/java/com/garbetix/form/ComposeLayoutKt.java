/*
 * Passes the node companion, both composers, the measure policy and the density straight to
 * SharedCalls.applyMeasurePolicy. It returns the Function2 that call produces and adds no logic of
 * its own.
 */
package com.garbetix.form;

import androidx.activity.SharedCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class ComposeLayoutKt {
    public static Function2 measureUpdater(ComposeUiNode.Companion companion,
                                           Composer composer, MeasurePolicy measurePolicy, Composer composer2, Density density) {
        return SharedCalls.applyMeasurePolicy(companion, composer, measurePolicy, composer2, density);
    }
}
