package ru.cylevik.updater;

import android.app.Activity;

/**
 * A popup's height and its offset from the top, resolved for each activity.
 */
public interface ActivityThemeResolver {
    int resolveHeight(Activity activity);

    int resolveTopOffset(Activity activity);
}
