package ru.cylevik.updater;

import android.app.Activity;

/**
 * Primary and secondary themes are resolved separately for each activity.
 */
public interface ActivityThemeResolver {
    int resolveTheme(Activity activity);

    int resolveLayout(Activity activity);
}
