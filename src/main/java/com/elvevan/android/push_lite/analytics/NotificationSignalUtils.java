/*
 * Thin static wrappers over Android platform calls: two set or clear a NotificationManager's
 * notification delegate, one builds an InspectionCompanion exception, one maps a PropertyMapper
 * property, and two pull per-technology cell entries out of a SignalStrength. No state is kept,
 * and each method forwards its arguments to a single platform call.
 */
package com.elvevan.android.push_lite.analytics;

import android.app.NotificationManager;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.List;

public abstract class NotificationSignalUtils {
    public static void clearNotificationDelegate(final NotificationManager notificationManager) {
        // Passing null removes any delegate set earlier, including the one set by
        // enableGmsNotificationDelegate.
        notificationManager.setNotificationDelegate(null);
    }

    public static void enableGmsNotificationDelegate(final NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int mapIconPadding(final PropertyMapper propertyMapper, final int iconPaddingId) {
        return propertyMapper.mapInt("iconPadding", iconPaddingId);
    }

    public static List<CellSignalStrengthWcdma> getWcdmaSignalStrengths(final SignalStrength signalStrength) {
        // Keeps only the WCDMA entries among the reported cell strengths; the LTE method below
        // does the same for LTE.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static List<CellSignalStrengthLte> getLteSignalStrengths(final SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }
}
