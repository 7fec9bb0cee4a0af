/*
 * Interface with one bind method into an ImageView and an empty nested Companion.
 */
package com.garbetix.form;

import android.widget.ImageView;

public interface ImageBinder {

    void bind(ImageView into);

    final class Companion {
    }
}
