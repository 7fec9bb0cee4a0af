/*
 * Chooses, once at construction, the permission for reading images: READ_MEDIA_IMAGES on API 33
 * and later, READ_EXTERNAL_STORAGE below that.
 */
package com.garbetix.form;

import android.Manifest;
import android.os.Build;

public final class MediaPermissions {
    public final String mediaPermission;

    public MediaPermissions() {
        this.mediaPermission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
