/*
 * Finishes the node's setup before its content runs: it writes the view configuration through
 * SharedCalls.set, turns on reuse on the second composer, and builds the updater the content
 * receives.
 */
package androidx.compose.animation;

import androidx.activity.SharedCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;

/**
 * The last step of compose's inlined Layout before its content (com.garbetix.form.ComposeUpdaterKt): the node's
 * view configuration, node reuse, and the updater the content gets.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    public static SkippableUpdater applyViewConfiguration(ComposeUiNode.Companion companion, Composer composer,
                                                          ViewConfiguration viewConfiguration, Composer composer2, Composer composer3) {
        SharedCalls.set(composer, viewConfiguration, companion.getSetViewConfiguration());
        composer2.enableReusing();
        // skippableUpdater returns the value class boxed as Any, so this cast is how Java gets a
        // SkippableUpdater.
        return (SkippableUpdater) SkippableUpdatersKt.skippableUpdater(composer3);
    }
}
