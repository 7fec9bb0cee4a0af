package com.garbetix.form

/**
 * Implemented by an ancestor fragment; only the nearest one receives errors.
 */
public interface FormErrorHolder {

    /**
     * Holder will be notified about [error].
     */
    public fun handle(error: FormError)
}
