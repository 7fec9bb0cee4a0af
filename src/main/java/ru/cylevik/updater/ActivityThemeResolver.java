package ru.cylevik.updater;

import android.app.Activity;

/**
 * Primary and secondary themes are resolved separately for each activity.
 */
public interface ActivityThemeResolver {
    int resolvePrimaryTheme(Activity activity);

    int resolveSecondaryTheme(Activity activity);
}
