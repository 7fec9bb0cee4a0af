/*
 * Wraps a throwable so it can be passed to FormErrorHolder.
 */
package com.garbetix.form

public interface FormError {

    public val throwable: Throwable
}
