/*
 * Image binder for a drawable resource id: bind sets that resource on the target ImageView.
 * Equality and hash depend only on resId, so two wrappers of the same resource are interchangeable
 * in sets and maps.
 */
package com.garbetix.form;

import android.widget.ImageView;

/**
 * Обертка над изображением из ресурсов
 */
public final class ResImage implements ImageBinder {
    public final int resId;

    public ResImage(int resId) {
        this.resId = resId;
    }

    @Override
    public void bind(ImageView target) {
        target.setImageResource(resId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResImage)) return false;

        ResImage that = (ResImage) other;

        return resId == that.resId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so ResImage(5) hashes to 5.
        return Integer.hashCode(resId);
    }

    @Override
    public String toString() {
        return "ResImage(id=" + resId + ')';
    }
}
