/*
 * Two steps of an inlined compose Layout, done from Java: applyMeasurePolicy writes the measure
 * policy and density and returns the layout-direction setter for the caller to apply next, and
 * invokeContent runs the content and then opens the children's group. Every write goes through
 * set, which reads the composer's next remembered slot. The writes must therefore come in the same
 * order on every composition.
 */
package androidx.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Steps of compose's inlined Layout that the form's compose helpers share (com.garbetix.form.Compose*Kt):
 * setting the node's properties through its composer and running the layout's content.
 */
public final class SharedCalls {
    private SharedCalls() {
    }

    /**
     * Runs the content with its updater, then opens the replaceable group (key) its children go in.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invokeContent(int version, Function3 content, Object updater, Composer composer, int key) {
        content.invoke(updater, composer, version);
        // The group opens only after the content has run, and the caller must end it after the
        // children or the composer's groups stay unbalanced.
        composer.startReplaceableGroup(key);
    }

    /**
     * Sets the node's measure policy and density; the layout direction is set next, with the setter returned.
     */
    public static Function2 applyMeasurePolicy(ComposeUiNode.Companion companion, Composer composer,
                                               MeasurePolicy measurePolicy, Composer composer2, Density density) {
        set(composer, measurePolicy, companion.getSetMeasurePolicy());
        set(composer2, density, companion.getSetDensity());
        return companion.getSetLayoutDirection();
    }

    /**
     * What compose's Updater.set does: the value reaches the node only when it is new or the node is being inserted.
     */
    public static <V> void set(Composer composer, V value, Function2 block) {
        // While inserting, the value is always written. Otherwise it is written only when
        // Objects.equals finds it differs from the slot, nulls included: the same density passed
        // twice is written once.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
