/*
 * Keeps one KoinApplication in a public static mutable field; marked deprecated.
 */
package com.garbetix.form;

import org.koin.core.KoinApplication;

@kotlin.Deprecated(message = "")
public final class KoinHolder {
    public static KoinApplication koinApplication;
}
