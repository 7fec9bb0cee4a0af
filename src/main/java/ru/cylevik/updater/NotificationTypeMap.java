package ru.cylevik.updater;

import ru.cylevik.updater.type.UpdaterNotificationType;

/**
 * Holds an int array indexed by UpdaterNotificationType ordinal, with INSTALL set to 1, UPDATE set
 * to 2 and every other slot left at 0.
 */
public abstract class NotificationTypeMap {
    public static final int[] $SwitchMap$ru$cylevik$updater$type$UpdaterNotificationType;

    // Maps UpdaterNotificationType ordinals to switch case indices
    static {
        int[] mapping = new int[UpdaterNotificationType.values().length];
        // Each constant is assigned in its own try block, so NoSuchFieldError for one of them
        // still lets the other be mapped.
        try {
            mapping[UpdaterNotificationType.INSTALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpdaterNotificationType.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$cylevik$updater$type$UpdaterNotificationType = mapping;
    }
}
