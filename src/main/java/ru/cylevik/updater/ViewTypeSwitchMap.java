/*
 * Maps each ViewType ordinal to a case number, with DIALOG set to 1, POPUP set to 2 and every
 * other constant left at 0. Each assignment sits in its own try block so that a missing constant
 * keeps its slot at 0.
 */
package ru.cylevik.updater;

import ru.cylevik.updater.ui.ViewType;

public abstract class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$ru$cylevik$updater$ui$ViewType;

    // Maps ViewType ordinals to switch case indices
    static {
        int[] mapping = new int[ViewType.values().length];
        try {
            mapping[ViewType.DIALOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ViewType.POPUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$cylevik$updater$ui$ViewType = mapping;
    }
}
