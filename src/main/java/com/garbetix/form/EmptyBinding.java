/*
 * ViewBinding with no view behind it: getRoot always returns null.
 */
package com.garbetix.form;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
