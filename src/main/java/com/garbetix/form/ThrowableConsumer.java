package com.garbetix.form;

import com.garbetix.form.view.FormCollapsingToolbarLayout;

import io.reactivex.functions.Consumer;

/**
 * Error consumer: mode 0 ignores errors, any other mode passes them to the toolbar layout.
 */
public final class ThrowableConsumer implements Consumer {
    public final int mode;

    public ThrowableConsumer(int number) {
        mode = number;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            // Both branches cast the value, so a non-Throwable value throws ClassCastException,
            // even in mode 0 where errors are otherwise ignored.
            case 0:
                Throwable throwable = (Throwable) value;
                // Ignore
                break;

            default:
                Throwable error = (Throwable) value;
                FormCollapsingToolbarLayout.logError(error);
                break;
        }
    }
}
