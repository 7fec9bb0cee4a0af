/*
 * Passes the node companion, the three composers and the view configuration straight to
 * ComposeCalls.applyViewConfiguration. It returns the SkippableUpdater that call produces, with no
 * added logic.
 */
package com.garbetix.form;

import androidx.compose.animation.ComposeCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

public final class ComposeUpdaterKt {
    public static SkippableUpdater createUpdater(ComposeUiNode.Companion companion, Composer composer,
                                                 ViewConfiguration viewConfiguration, Composer composer2, Composer composer3) {
        return ComposeCalls.applyViewConfiguration(companion, composer, viewConfiguration, composer2, composer3);
    }
}
