/*
 * ViewBinding with no views; getRoot always returns null.
 */
package com.garbetix.form;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DetachedBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
