/*
 * FileProvider whose camera call does nothing for either value of multiple.
 */
package com.garbetix.form;

import com.garbetix.form.providers.FileProvider;

public final class NoOpFileProvider implements FileProvider {
    @Override
    public void camera(boolean multiple) {

    }
}
