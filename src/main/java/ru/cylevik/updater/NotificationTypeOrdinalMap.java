package ru.cylevik.updater;

import ru.cylevik.updater.type.UpdaterNotificationType;

/**
 * Fills a table sized to the number of UpdaterNotificationType constants, putting 1 at INSTALL's
 * ordinal and 2 at UPDATE's. Unlisted constants read 0.
 */
public abstract class NotificationTypeOrdinalMap {
    public static final int[] $SwitchMap$ru$cylevik$updater$type$UpdaterNotificationType;

    // Maps UpdaterNotificationType ordinals to switch case indices
    static {
        int[] mapping = new int[UpdaterNotificationType.values().length];
        // The separate try blocks tolerate a constant that is missing at runtime: its entry stays
        // 0 and class loading continues.
        try {
            mapping[UpdaterNotificationType.INSTALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpdaterNotificationType.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$cylevik$updater$type$UpdaterNotificationType = mapping;
    }
}
