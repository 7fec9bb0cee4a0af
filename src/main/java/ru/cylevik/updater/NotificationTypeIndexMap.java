/*
 * Builds a lookup table indexed by UpdaterNotificationType ordinal, where INSTALL maps to 1 and
 * UPDATE maps to 2. Any other constant keeps 0, which a switch on this table treats as the default
 * case.
 */
package ru.cylevik.updater;

import ru.cylevik.updater.type.UpdaterNotificationType;

public abstract class NotificationTypeIndexMap {
    public static final int[] $SwitchMap$ru$cylevik$updater$type$UpdaterNotificationType;

    // Maps UpdaterNotificationType ordinals to switch case indices
    static {
        int[] mapping = new int[UpdaterNotificationType.values().length];
        // Catching NoSuchFieldError means a missing constant leaves its slot at 0 instead of
        // stopping the class from loading.
        try {
            mapping[UpdaterNotificationType.INSTALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpdaterNotificationType.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$cylevik$updater$type$UpdaterNotificationType = mapping;
    }
}
